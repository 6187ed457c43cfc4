/*
 * Collects a report of a false detection. setAppInfo labels a single checkbox according to the
 * entry's risk level and whether it is a file. prepareSubmit copies the checkbox text onto the
 * entry as its report reason, or null when the box is unchecked. Clicks on the checkbox and both
 * buttons go to one IgnoreClickListener.
 */
package com.cyroza.engine.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.common.dialog.BaseDialog;
import com.cyroza.engine.ui.I18nSupportHolder;

public final class FeedbackDialog extends BaseDialog {
	/** 应用数据 */
	AvAppInfo appInfo;
	/** 标题 */
	private TextView titleView;

	/** 选择框 */
	CheckBox checkBox;
	/** 关闭按钮 */
	Button closeButton;
	/** 提交按钮 */
	Button submitButton;

	/** 点击事件 */
	View.OnClickListener clickListener;

	public FeedbackDialog(Context context) {
		super(context, R.style.AVLCustomDialog);

		//初始化点击事件
		clickListener = new IgnoreClickListener(this);

		//设置布局
		setContentView(R.layout.avl_feedback_dialog);
	}

	/**
	 * 获取选中的反馈内容
	 * 
	 * @param dialog 反馈对话框
	 * @return 选择框选中时返回其文本，否则返回null
	 */
	static String getCheckedText(FeedbackDialog dialog) {
		// Returns the visible label itself as the reason, so the reason text depends on the label
		// chosen in setAppInfo.
		return dialog.checkBox.isChecked() ? dialog.checkBox.getText().toString() : null;
	}

	/** @inheritDoc */
	@Override
	protected final void initViews(View rootView) {
		//标题
		titleView = (TextView) rootView.findViewById(R.id.feedback_title);
		//选择框
		checkBox = (CheckBox) rootView.findViewById(R.id.check_info);
		//关闭按钮 
		closeButton = (Button) rootView.findViewById(R.id.close_btn);
		//提交按钮 
		submitButton = (Button) rootView.findViewById(R.id.submit_btn);

		//本地化文本
		closeButton.setText(I18nSupportHolder.get().getString(R.string.avl_close));
		titleView.setText(I18nSupportHolder.get().getString(R.string.avl_misinformation));
		submitButton.setText(I18nSupportHolder.get().getString(R.string.avl_misinformation));
		((TextView) findViewById(R.id.feedback_text)).setText(I18nSupportHolder.get().getString(R.string.avl_feedback));


		//设置事件
		checkBox.setOnClickListener(clickListener);
		// One listener serves the checkbox and both buttons.
		submitButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
	}

	public final void setAppInfo(AvAppInfo appInfo){
		if(appInfo!=null){
			this.appInfo =  appInfo;

			// checkBox is found in initViews, so the views must be set up before this runs. Levels
			// other than 1 and 2 leave the previous label.
			int riskLevel= appInfo.getRiskLevel();
			
			if (riskLevel == 1) {
				if (appInfo.isFile()) {
					checkBox.setText(I18nSupportHolder.get().getString(R.string.avl_app_black_file));
				} else {
					checkBox.setText(I18nSupportHolder.get().getString(R.string.avl_app_black));
				}
			} else if (riskLevel == 2) {
				if (appInfo.isFile()) {
					checkBox.setText(I18nSupportHolder.get().getString(R.string.avl_app_risky_file));
				} else {
					checkBox.setText(I18nSupportHolder.get().getString(R.string.avl_app_risky));
				}
			}
		}
	}

	/**
	 * Puts the checked reason into the report before it is sent.
	 */
	final void prepareSubmit() {
		// setAppInfo must have stored an entry first, since appInfo is used directly.
		appInfo.setReportReason(getCheckedText(this));
	}
}
