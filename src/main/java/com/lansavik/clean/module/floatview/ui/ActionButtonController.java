/*
 * Drives one action button between a busy state, where a rotating arc drawable replaces the
 * background and the button is disabled, and an idle state that puts back the background the view
 * had when the controller was built and enables it again. The icon and label are set through child
 * views found by id under the button.
 */
package com.lansavik.clean.module.floatview.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.module.floatview.drawable.RotatingArcDrawable;

/**
 * 常规操作按钮控件. 该控件提供进度状态和非进度状态下的背景样式设置.
 */
public class ActionButtonController implements Releasable
{
	private View actionView;
	private ImageView iconView;
	private TextView labelView;
	/**
	 * Captured once in the constructor, and stopProgress always restores it, so any background set
	 * on the view after construction is replaced.
	 */
	private Drawable originalBackground;

	private RotatingArcDrawable progressBackground = null;

	public ActionButtonController(View actionView)
	{
		this.actionView = actionView;
		this.iconView = (ImageView) ViewFinder.findView(this.actionView, ViewIds.action_img);
		this.labelView = (TextView) ViewFinder.findView(this.actionView, ViewIds.action_text);

		this.progressBackground = new RotatingArcDrawable(actionView.getContext());
		this.originalBackground = this.actionView.getBackground();
	}

	/**
	 * A null label keeps the current text. The platform check uses setBackground on API 16 and
	 * above and setBackgroundDrawable below that.
	 */
	public void startProgress(CharSequence label)
	{
		if (label != null)
		{
			setLabel(label);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			actionView.setBackground(progressBackground);
		}
		else
		{
			actionView.setBackgroundDrawable(progressBackground);
		}
		progressBackground.start();
		actionView.setEnabled(false);
	}


	public void stopProgress(CharSequence label)
	{
		if (label != null)
		{
			setLabel(label);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			actionView.setBackground(originalBackground);
		}
		else
		{
			actionView.setBackgroundDrawable(originalBackground);
		}
		progressBackground.stop();
		actionView.setEnabled(true);
	}

	public void setIcon(int resId)
	{
		iconView.setImageResource(resId);
	}

	public void setLabel(CharSequence label)
	{
		labelView.setText(label);
	}

	/**
	 * Only stops the arc animation; the background and enabled state stay as they are.
	 */
	@Override
	public void release()
	{
		progressBackground.stop();
	}
}
