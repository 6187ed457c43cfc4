/*
 * Tip window that shows the result of a cleaning run. setResult fills the text with the formatted
 * freed size, or a separate message when nothing was freed. Tapping the content area opens the
 * main activity unless this app is itself the home app. Any tap on the view hides the tip through
 * FloatWindowManager.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.module.floatview.util.PackageUtils;
import com.lansavik.general.device.FileSizeFormatter;

public class CleanWindowTipView extends LinearLayout implements View.OnClickListener {
	/** 上下文 */
	private Context context;
	/** 结果显示 */
	private TextView resultText;
	/** 内容 */
	private LinearLayout contentLayout;

	public CleanWindowTipView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(getContext()).inflate(
				LayoutIds.layout_tip_clean_result, this);
		resultText = (TextView) findViewById(ViewIds.tv_result);
		contentLayout = (LinearLayout) findViewById(ViewIds.linear_content);
		contentLayout.setOnClickListener(this);
		this.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 跳转到主界面
		if (v == contentLayout) {
			if (!PackageUtils.getHomePackage(context).equals(
					context.getPackageName())) {
				Intent intent = new Intent();
				intent.setClassName(getContext(),
						"com.mirilio.ui.MainActivity");
				// Starting an activity from a context that is not an activity requires NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		FloatWindowManager.hideTipView(context);
	}

	/**
	 * 设置显示结果
	 * 
	 * @param size
	 */
	public void setResult(long size) {
		// A size of zero or below uses the fixed message; both strings hold HTML, hence
		// Html.fromHtml.
		if (size > 0) {
			String value = FileSizeFormatter.formatFileSize(size, true, null);
			resultText
					.setText(Html.fromHtml(context.getString(
							FloatStrings.tip_clean_result, value)));
		} else {
			resultText.setText(Html.fromHtml(context
					.getString(FloatStrings.tip_clean_result_well)));
		}
	}
}
