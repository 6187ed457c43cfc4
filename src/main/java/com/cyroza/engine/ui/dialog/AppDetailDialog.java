/*
 * Shows one flagged app or file: its icon, name, virus name, family, behavior, handling advice and
 * harm description. setAppInfo fills the views that initViews found, colors them by risk level and
 * switches labels between app and file. The harm description comes from text cached on the entry.
 * When none is cached it is requested from VirusInfoRequester, and the answer arrives in
 * onVirusDescribe and is stored on the entry. That text is a "&&&"-separated list of pay:, prv:
 * and behavior: segments, each driving one row.
 */
package com.cyroza.engine.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.virus.family.FamilyNameResolver;
import com.cyroza.engine.common.manager.listener.ItemActionListener;
import com.cyroza.engine.common.dialog.BaseDialog;
import com.cyroza.engine.util.AppLabelUtils;
import com.cyroza.engine.security.cache.DescriptionListener;
import com.cyroza.engine.security.cache.VirusInfoRequester;
import com.cyroza.engine.ui.I18nSupportHolder;
import com.cyroza.engine.ui.widget.IgnorePopup;

public final class AppDetailDialog extends BaseDialog implements DescriptionListener{
	/** app图标 */
	private ImageView iconView;
	/** app名称 */
	private TextView appNameView;
	/** 病毒名称 */
	private TextView virusNameView;
	/** 所属家族 */
	private TextView familyView;
	/** 行为 */
	private TextView behaviorView;
	/** 支付 */
	TextView payDescribeView;
	/** 隐私  */
	TextView prvDescribeView;
	/** 其他 */
	TextView behDescribeView;
	/** 处理建议 */
	private TextView suggestView;
	/** 官方应用文本框 */
	private TextView officialAppView;
	/** 处理建议标题  */
	private TextView suggestTitleView;
	/** 文件路径文本框  */
	private TextView filePathView;
	/** 文件路径布局  */
	private LinearLayout filePathLayout;
	/** 病毒描述布局  */
	private LinearLayout describeLayout;
	/** 关闭按钮  */
	Button closeButton;
	/** 卸载按钮  */
	Button uninstallButton;
	/** 更多按钮  */
	Button moreButton;
	/** AvAppInfo类型数据  */
	AvAppInfo appInfo;
	/** 风险应用字体颜色 */
	private int riskColor;
	/** 黑名单应用字体颜色 */
	private int blackColor;
	/** 系统应用字体颜色 */
	private int systemColor;
	/** 忽略白名单弹出框 */
	IgnorePopup moreMenu;
	/** 病毒信息请求者 */
	private VirusInfoRequester virusInfoRequester;
	/** 点击事件 */
	View.OnClickListener clickListener;
	/** 动作监听 */
	ItemActionListener actionListener;
	
	
	public AppDetailDialog(Context context){
		this(context, R.style.AVLCustomDialog);
	}
	
	/**
	 * clickListener is created before the layout is set, because initViews attaches it to the
	 * three buttons.
	 */
	private AppDetailDialog(Context context, int theme){
		super(context, theme);
		//设置点击事件
		clickListener = new AppDetailClickListener(this);
		
		setContentView(R.layout.avl_detail_dialog);

	}
	
	/**
	 * 去掉原字符串的前缀并去除首尾空白
	 * 
	 * @param charCount 需要去掉的前缀长度
	 * @param inString 原字符串
	 * @return 处理后的字符串，原字符串为null时返回null
	 */
	private static String stripPrefix(int charCount, String inString) {
		// Callers pass the tag length only after checking startsWith, so the cut stays in range;
		// "pay: sends SMS " with 4 gives "sends SMS".
		if (inString != null) {
			return inString.substring(charCount, inString.length()).trim();
		}
		return null;
	}

	/**
	 * 设置左边的图标
	 * 
	 * @param textView 显示图标和文字的
	 * @param drawable 图标
	 */
	private static void setIconDrawable(TextView textView, Drawable drawable) {
		if (drawable != null) {
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first. A null drawable leaves the current icon.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * 显示描述信息
	 * 
	 * @param item 信息
	 * @param describes 描述
	 */
	private void showDescribes(AvAppInfo item, String describes) {

		// For example, "pay:sends SMS&&&prv:" shows the pay row with "sends SMS" and hides the
		// privacy row, while the behavior row keeps its earlier state. Icons are red for level 1
		// and yellow for level 2; other levels keep the icon already set.
		String[] items = describes.split("&&&");
		int length = items.length;
		Resources res = getContext().getResources();

		int level = item.getRiskLevel();
		for (int index = 0; index < length; index++) {

			if (items[index].startsWith("pay:")) {// 支付
				// A bare tag means no text for this category, so the row is hidden.
				if (items[index].equals("pay:")) {
					payDescribeView.setVisibility(View.GONE);
				} else {
					payDescribeView.setVisibility(View.VISIBLE);
					payDescribeView.setText(stripPrefix(4, items[index]));
					if (level == 1) {
						setIconDrawable(payDescribeView, res.getDrawable(R.drawable.avl_resolve_pay_icon_red));
					} else if (level == 2) {
						setIconDrawable(payDescribeView, res.getDrawable(R.drawable.avl_resolve_pay_icon_yellow));
					}
				}
			} else if (items[index].startsWith("prv:")) {// 隐私
				if (items[index].equals("prv:")) {
					prvDescribeView.setVisibility(View.GONE);
				} else {
					prvDescribeView.setVisibility(View.VISIBLE);
					prvDescribeView.setText(stripPrefix(4, items[index]));
					if (level == 1) {
						setIconDrawable(prvDescribeView, res.getDrawable(R.drawable.avl_resolve_privacy_icon_red));
					} else if (level == 2) {
						setIconDrawable(prvDescribeView, res.getDrawable(R.drawable.avl_resolve_privacy_icon_yellow));
					}
				}
			} else if (items[index].startsWith("behavior:")) {// 其他
				if (items[index].equals("behavior:")) {
					behDescribeView.setVisibility(View.GONE);
				} else {
					behDescribeView.setVisibility(View.VISIBLE);
					// 9 is the length of "behavior:", as 4 is for "pay:" and "prv:".
					behDescribeView.setText(stripPrefix(9, items[index]));
					if (level == 1) {
						setIconDrawable(behDescribeView, res.getDrawable(R.drawable.avl_resolve_others_icon_red));
					} else if (level == 2) {
						setIconDrawable(behDescribeView, res.getDrawable(R.drawable.avl_resolve_others_icon_yellow));
					}
				}
			} else { //无法识别的描述项时，隐藏病毒描述布局
				// Any unrecognized segment hides the whole description layout, even when other
				// segments were shown.
				setDescribeVisible(false);
			}
		}		
	}
	
	/**
	 * 设置病毒描述布局的可见性
	 * 
	 * @param isVisible 是否可见
	 */
	private void setDescribeVisible(boolean isVisible)
	{
		if (isVisible)
		{
			describeLayout.setVisibility(View.VISIBLE);
		} else
		{
			describeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 清空并隐藏描述信息
	 * 
	 * @param dialog 详情对话框
	 */
	static void clearDescribes(AppDetailDialog dialog) {
		// Rows not named in a later description keep their state, so this reset keeps one app's
		// text from appearing under the next.
		dialog.payDescribeView.setText("");
		dialog.prvDescribeView.setText("");
		dialog.behDescribeView.setText("");
		dialog.payDescribeView.setVisibility(View.GONE);
		dialog.prvDescribeView.setVisibility(View.GONE);
		dialog.behDescribeView.setVisibility(View.GONE);
	}

	/** @inheritDoc */
	@Override
	protected final void initViews(View rootView) {
		// Descriptions requested by virus name come back to this dialog through onVirusDescribe.
		virusInfoRequester = new VirusInfoRequester(getContext());
		virusInfoRequester.setDescriptionListener(this);
		Resources res = getContext().getResources();

		riskColor = res.getColor(R.color.avl_risky_color);
		blackColor = res.getColor(R.color.avl_black_color);
		systemColor = res.getColor(R.color.avl_system_app_color);

		//app图标
		iconView = (ImageView) rootView.findViewById(R.id.app_icon);
		//app名称
		appNameView = (TextView) rootView.findViewById(R.id.app_name);
		//病毒名称
		virusNameView = (TextView) rootView.findViewById(R.id.virus_name);
		//行为
		behaviorView = (TextView) rootView.findViewById(R.id.virus_behavior);
		//所属家族
		familyView = (TextView) rootView.findViewById(R.id.virus_family);
		//支付
		payDescribeView = (TextView) rootView.findViewById(R.id.pay_virus_describe);
		//隐私
		prvDescribeView = (TextView) rootView.findViewById(R.id.prv_virus_describe);
		//其他
		behDescribeView = (TextView) rootView.findViewById(R.id.beh_virus_describe);
		//处理建议
		suggestView = (TextView) rootView.findViewById(R.id.show_handle_suggest);
		//官方应用
		officialAppView = (TextView) rootView.findViewById(R.id.official_app_text);
		//处理建议标题
		suggestTitleView = (TextView) rootView.findViewById(R.id.handle_suggest_title);
		//文件路径
		filePathView = (TextView) rootView.findViewById(R.id.file_path);
		//文件路径布局
		filePathLayout = (LinearLayout) rootView.findViewById(R.id.file_path_layout);
		//病毒描述布局
		describeLayout = (LinearLayout) rootView.findViewById(R.id.harm_describe_layout);
		//关闭按钮
		closeButton = (Button) rootView.findViewById(R.id.dialog_close_btn);
		//卸载按钮 
		uninstallButton = (Button) rootView.findViewById(R.id.dialog_uninstall_btn);
		//更多按钮 
		moreButton = (Button) rootView.findViewById(R.id.more_btn); 

		//本地化文本设置
		closeButton.setText(I18nSupportHolder.get().getString(R.string.avl_close));
		// Visible texts are taken from I18nSupportHolder rather than from the layout.
		suggestTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_suggest));
		((TextView) rootView.findViewById(R.id.virus_name_title)).setText(I18nSupportHolder.get().getString(R.string.avl_virus_name));
		((TextView) rootView.findViewById(R.id.harm_describe_title)).setText(I18nSupportHolder.get().getString(R.string.avl_describe));
		((TextView) rootView.findViewById(R.id.file_path_title)).setText(I18nSupportHolder.get().getString(R.string.avl_file_path));

		//更多菜单设置
		moreMenu = new IgnorePopup(getContext());
		//设置"从白名单中移除"点击事件
		moreMenu.setIgnoreClickListener(new IgnoreMenuClickListener(this));
		//设置"误报信息反馈"点击事件
		moreMenu.setMisinfoClickListener(new MisinfoMenuClickListener(this));


		//设置按钮事件
		closeButton.setOnClickListener(clickListener);
		// One shared listener tells the buttons apart by comparing the clicked view.
		uninstallButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
	}

	public final void setAppInfo(AvAppInfo appInfo){
		// A null app changes nothing, leaving the previous entry's details on screen.
		if(appInfo!=null){
			this.appInfo = appInfo;
			iconView.setImageBitmap(appInfo.getIcon());
			appNameView.setText(appInfo.getAppName());
			virusNameView.setText(appInfo.getVirusName());
			if (appInfo.isFile()) {
				// File entries show their path and relabel the action button as delete.
				filePathLayout.setVisibility(View.VISIBLE);
				filePathView.setText(appInfo.getFilePath());
				uninstallButton.setText(I18nSupportHolder.get().getString(R.string.avl_delete_file));
			} else {
				filePathLayout.setVisibility(View.GONE);
				uninstallButton.setText(I18nSupportHolder.get().getString(R.string.avl_uninstall));
			}
			
			
			// Level 1 uses the black color and level 2 the risk color. For any other level, the
			// colors, advice and official label keep the values left by the previous entry.
			int riskLevel = appInfo.getRiskLevel();

			if (riskLevel == 1) {// 黑名单
				familyView.setTextColor(blackColor);
				behaviorView.setTextColor(blackColor);
				virusNameView.setTextColor(blackColor);
				filePathView.setTextColor(blackColor);
				officialAppView.setVisibility(View.GONE);
				suggestTitleView.setVisibility(View.VISIBLE);
				if (!appInfo.isFile()) {
					suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_or_suggestions));
				} else {
					suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_file_sugges));
				}
			} else if (riskLevel == 2) {// 风险应用
				familyView.setTextColor(riskColor);
				behaviorView.setTextColor(riskColor);
				virusNameView.setTextColor(riskColor);
				filePathView.setTextColor(riskColor);
				
				// Official level-2 entries show the official label and hide the advice title.
				if (appInfo.isOfficial()) {// 官方应用
					officialAppView.setVisibility(View.VISIBLE);
					suggestTitleView.setVisibility(View.GONE);
					if (!appInfo.isFile()) {
						suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_suggestions));
					} else {
						suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_is_apk));
					}
				} else {
					officialAppView.setVisibility(View.GONE);
					suggestTitleView.setVisibility(View.VISIBLE);
					if (!appInfo.isFile()) {
						suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_or_suggestions));
					} else {
						suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_file_sugges));
					}
				}
			}

			// System apps show a system label instead of a parsed behavior and hide the family
			// row. For other apps, behavior and family are derived from the virus name.
			if (appInfo.isSystemApp()) {
				familyView.setVisibility(View.GONE);
				behaviorView.setTextColor(systemColor);
				behaviorView.setText(I18nSupportHolder.get().getString(R.string.avl_system));
			} else {
				familyView.setVisibility(View.VISIBLE);
				String name = appInfo.getVirusName();
				String actionString = AppLabelUtils.parseBehavior(name);
				// The resolved family name is followed by a localized suffix.
				String familyName = FamilyNameResolver.resolveFamily(name) + I18nSupportHolder.get().getString(R.string.avl_family);
				behaviorView.setText(actionString);
				familyView.setText(familyName);
			}
			String describes = appInfo.getDescribe();
			
			// A cached description is shown at once. Otherwise one is requested by virus name, and
			// nothing is requested when that name is empty.
			if (describes == null) {
				String name = appInfo.getVirusName();
				if (!TextUtils.isEmpty(name)) {
					virusInfoRequester.request(name);
				}
			} else {
				// The layout is made visible before showDescribes, which can hide it again on an
				// unrecognized segment.
				setDescribeVisible(true);
				showDescribes(appInfo, describes);
			}

		}
	}

	/**
	 * 收到病毒描述
	 * @param describe 病毒描述
	 */
	@Override
	public final void onVirusDescribe(String describe) {
		// An empty answer or the word "none" hides the description. A real one is stored on the
		// current entry, so reopening that entry skips the request.
		boolean hasDescription = !TextUtils.isEmpty(describe) && !describe.equals("none");
		if (hasDescription) {
			appInfo.setDescribe(describe);
			setDescribeVisible(true);
			showDescribes(appInfo, describe);
		} else {
			setDescribeVisible(false);
		}
	}

	public final void setActionListener(ItemActionListener actionListener) {
		this.actionListener = actionListener;
	}
}
