/*
 * Compound view that shows one scanned app's result: name, icon, virus name, danger tag, behavior
 * text and a harm description split into pay, privacy and behavior lines. setInstallData fills it
 * from an AvAppInfo. When the info has no description, it asks VirusInfoRequester by virus name,
 * and the answer arrives through onVirusDescribe, which stores it on the same AvAppInfo and parses
 * it. Colors and labels depend on danger level 1 or 2, and the ignore and uninstall buttons share
 * one click listener.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.scan.listener.InstallScanListener;
import com.cyroza.engine.util.AppLabelUtils;
import com.cyroza.engine.security.cache.DescriptionListener;
import com.cyroza.engine.security.cache.VirusInfoRequester;
import com.cyroza.engine.ui.I18nSupportHolder;

/**
 *  用来显示扫描结果
 */
public class ScanResultFragmentView extends LinearLayout implements DescriptionListener
{

	private ImageView appIcon;//应用图标
	private TextView appNameView;//应用名称
	private TextView virusBehaviorView;
	private TextView virusNameView;//病毒名称
	private TextView payVirusDescView;
	private TextView privacyVirusDescView;
	private TextView behaviorVirusDescView;
	private TextView suggestView;//建议
	private TextView officialAppView;
	/**忽略*/
	Button ignoreButton;
	/**卸载*/
	Button uninstallButton;
	private LinearLayout harmDescribeLayout;
	private TextView dangerTypeView;
	InstallScanListener scanResultListener;

	private int riskyColor;
	private int blackColor;
	private int systemAppColor;
	private VirusInfoRequester virusInfoRequester;
	private Context context;

	/**
	 * Each array holds the level-1 icon first and the level-2 icon second, matching how
	 * setRiskIcon indexes them.
	 */
	private final int[] payIcons = { R.drawable.avl_resolve_pay_icon_red, R.drawable.avl_resolve_pay_icon_yellow };
	private final int[] privacyIcons = { R.drawable.avl_resolve_privacy_icon_red, R.drawable.avl_resolve_privacy_icon_yellow };
	private final int[] othersIcons = { R.drawable.avl_resolve_others_icon_red, R.drawable.avl_resolve_others_icon_yellow };
	/**
	 * The info last passed to setInstallData. onVirusDescribe writes the fetched description into
	 * it, so it must be set before a reply arrives.
	 */
	AvAppInfo installData;

	public ScanResultFragmentView(Context context)
	{
		this(context, null);
	}

	public ScanResultFragmentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.riskyColor = context.getResources().getColor(R.color.avl_risky_color);
		this.blackColor = context.getResources().getColor(R.color.avl_black_color);
		this.systemAppColor = context.getResources().getColor(R.color.avl_system_app_color);
		this.context = context;
        // Inflates into this layout itself, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.avl_install_scan_view, this);
		appIcon = (ImageView)findViewById(R.id.install_app_icon);
		appNameView = (TextView)findViewById(R.id.install_app_name);
		virusBehaviorView = (TextView)findViewById(R.id.install_virus_behavior);
		virusNameView = (TextView)findViewById(R.id.install_virus_name);
		payVirusDescView = (TextView)findViewById(R.id.install_pay_virus_describe);
		privacyVirusDescView = (TextView)findViewById(R.id.install_prv_virus_describe);
		behaviorVirusDescView = (TextView)findViewById(R.id.install_beh_virus_describe);
		suggestView = (TextView)findViewById(R.id.install_handle_suggest);
		officialAppView = (TextView)findViewById(R.id.install_official_app);
		ignoreButton = (Button)findViewById(R.id.install_ignore_btn);
		uninstallButton = (Button)findViewById(R.id.install_uninstall_btn);
		harmDescribeLayout = (LinearLayout)findViewById(R.id.install_harm_describe_layout);
		dangerTypeView = (TextView)findViewById(R.id.install_danger_type);
		virusInfoRequester = new VirusInfoRequester(context);
		// Replies to description requests come back to onVirusDescribe.
		virusInfoRequester.setDescriptionListener(this);
		ignoreButton.setOnClickListener(clickListener);
		uninstallButton.setOnClickListener(clickListener);

		ignoreButton.setText(I18nSupportHolder.get().getString(R.string.avl_ignore));
		officialAppView.setText(I18nSupportHolder.get().getString(R.string.avl_legitimate));
		uninstallButton.setText(I18nSupportHolder.get().getString(R.string.avl_uninstall));

		TextView harmDescribeTitleView = (TextView)findViewById(R.id.install_harm_describe_title);
		harmDescribeTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_describe));
		TextView virusNameTitleView = (TextView)findViewById(R.id.install_virus_name_title);
		virusNameTitleView.setText(I18nSupportHolder.get().getString(R.string.avl_virus_name));

	}

	private static String stripPrefix(int count, String desc)
	{
		// Drops the first count characters and trims the rest; count 9 on "behavior:  reads
		// contacts" gives "reads contacts".
		return desc.substring(count, desc.length()).trim();
	}

	private void setRiskIcon(TextView view, AvAppInfo info, int[] icons)
	{
		Drawable drawable = null;
		// Only levels 1 and 2 select an icon.
		int vclType = info.getDangerLevel();
		if (vclType == 1)
		{
			drawable = context.getResources().getDrawable(icons[0]);
		}
		else if (vclType == 2)
		{
			drawable = context.getResources().getDrawable(icons[1]);
		}
		// setCompoundDrawables uses the drawable's bounds as given, so they are first set to its
		// minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * Splits the description on "&&&" and routes each segment by prefix. "pay:" and "prv:" lose
	 * four characters and "behavior:" loses nine; a bare prefix hides its line, and a segment with
	 * no known prefix hides the whole harm layout. For example, "pay:sends SMS&&&prv:" shows
	 * "sends SMS" in the pay line and hides the privacy line. Lines whose prefix does not appear
	 * keep their previous text and visibility.
	 */
	private void parseDescription(AvAppInfo info, String desc)
	{
		String prefix = "pay:";
        /**扣费相关信息描述**/
		String[] desribes = desc.split("&&&");
		for (int i = 0; i < desribes.length; i++)
		{
			if (desribes[i].startsWith("pay:"))
			{
				if (desribes[i].equals("pay:"))
				{
					payVirusDescView.setVisibility(View.GONE);
				}
				else
				{
					payVirusDescView.setVisibility(View.VISIBLE);
					payVirusDescView.setText(stripPrefix(prefix.length(), desribes[i]));
					setRiskIcon(payVirusDescView, info, payIcons);
				}
			}
            /**隐私相关信息描述**/
			else if (desribes[i].startsWith("prv:"))
			{
				if (desribes[i].equals("prv:"))
				{
					privacyVirusDescView.setVisibility(View.GONE);
				}
				else
				{
					privacyVirusDescView.setVisibility(View.VISIBLE);
					// prefix.length() is 4, which is also the length of "prv:".
					privacyVirusDescView.setText(stripPrefix(prefix.length(), desribes[i]));
					setRiskIcon(privacyVirusDescView, info, privacyIcons);
				}
			}
            /**其他行为相关信息描述**/
			else if (desribes[i].startsWith("behavior:"))
			{
				if (desribes[i].equals("behavior:"))
				{
					behaviorVirusDescView.setVisibility(View.GONE);
				}
				else
				{
					behaviorVirusDescView.setVisibility(View.VISIBLE);
					behaviorVirusDescView.setText(stripPrefix(9, desribes[i]));
					setRiskIcon(behaviorVirusDescView, info, othersIcons);
				}
			}
			else
			{
				setDescribeVisible(false);
			}
		}
	}

	private void setDescribeVisible(boolean visible)
	{
		if (visible)
		{
			harmDescribeLayout.setVisibility(VISIBLE);
		}
		else
		{
			harmDescribeLayout.setVisibility(GONE);
		}
	}

	private void setDescription(AvAppInfo appinfo)
	{
		String desc = appinfo.getDescription();
		// isEmpty already covers null and the empty string; "none" also counts as no description.
		if(TextUtils.isEmpty(desc) || desc.equals("") || desc.equals("none")){
			setDescribeVisible(false);
		}else{
			parseDescription(appinfo, desc);
			// The layout is shown after parsing, so a segment without a known prefix does not
			// leave it hidden on this path.
			setDescribeVisible(true);
		}
		
	}

	@Override
	public final void onVirusDescribe(String desc)
	{
        if (!TextUtils.isEmpty(desc) && !desc.equals("none"))
        {
            // Stored on the info, so a later setInstallData with the same object parses it
            // directly instead of requesting it again.
            installData.setDescription(desc);
            // The layout is shown before parsing, so unlike setDescription, an unknown segment
            // here ends with the layout hidden.
            setDescribeVisible(true);
            parseDescription(installData, desc);
        }
        else
        {
            setDescribeVisible(false);
        }
	}

	public void setInstallData(AvAppInfo info)
	{
		installData = info;
		String desc = installData.getDescription();
		// Only a null description triggers a lookup; an empty or "none" value goes straight to
		// parsing, and setDescription then hides the layout.
		if (desc == null)
		{
			String stub = info.getVirusName();
			// Without a virus name there is nothing to look up, and setDescription keeps the
			// description hidden.
			if(!TextUtils.isEmpty(stub)){
				virusInfoRequester.request(stub);
			}
		}
		else
		{
			// Parsed here and again in setDescription below; that second pass also sets the layout
			// visibility.
			parseDescription(installData, desc);
		}
		
		appNameView.setText(info.getAppName());
		virusNameView.setText(info.getVirusName());
		appIcon.setImageBitmap(info.getIcon());

		// Level 1 uses the black color and the virus tag. Level 2 uses the risky color and tag,
		// plus the official-app label and suggestion only for legitimate apps. Other levels leave
		// these views unchanged.
		if (info.getDangerLevel() == 1)
		{
			virusNameView.setTextColor(blackColor);
			virusBehaviorView.setTextColor(blackColor);
			dangerTypeView.setText(I18nSupportHolder.get().getString(R.string.avl_virus_tip));
			dangerTypeView.setTextColor(getResources().getColorStateList(R.color.avl_black_color));
			dangerTypeView.setBackgroundResource(R.drawable.avl_danger_bg);
		}
		else if (info.getDangerLevel() == 2)
		{
			virusNameView.setTextColor(riskyColor);
			virusBehaviorView.setTextColor(riskyColor);
			if (info.isLegitimate())
			{
				officialAppView.setVisibility(View.VISIBLE);
				suggestView.setVisibility(View.VISIBLE);
				suggestView.setText(I18nSupportHolder.get().getString(R.string.avl_suggestions));
			}
			else
			{
				officialAppView.setVisibility(View.GONE);
				suggestView.setVisibility(View.GONE);
			}
			dangerTypeView.setText(I18nSupportHolder.get().getString(R.string.avl_risky_tip));
			dangerTypeView.setTextColor(getResources().getColorStateList(R.color.avl_risky_color));
			dangerTypeView.setBackgroundResource(R.drawable.avl_risky_bg);
		}
		
		// Checked after the danger level, so a system app's behavior line gets the system color in
		// place of the level color.
		if (info.isSystemApp())
		{
			virusBehaviorView.setTextColor(systemAppColor);
			virusBehaviorView.setText(I18nSupportHolder.get().getString(R.string.avl_system));
		}
		else
		{
			virusBehaviorView.setText(AppLabelUtils.parseBehavior(info.getVirusName()));
		}
		/** 显示描述信息*/
		setDescription(info);
	}

    /**
     * 设置安装扫描结果监听
     * @param listener
     */
	public void setScanResultListener(InstallScanListener listener)
	{
		this.scanResultListener = listener;
	}

	/**
	 * This field initializer runs after super(context, attrs) and before the constructor body, so
	 * it is non-null when the buttons receive it.
	 */
	OnClickListener clickListener = new InstallViewClickListener(this);
}
