/*
 * A launch pad overlay inflated from a layout. It publishes its launcher child's size in static
 * fields for FloatWindowManager's hit test, and setFireState swaps the launcher's text and
 * background.
 */
package com.lansavik.clean.module.floatview.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.clean.module.floatview.DrawableIds;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.LayoutIds;
import com.lansavik.clean.module.floatview.ViewIds;

public class RocketPlatForm extends LinearLayout
{
	private TextView launcherText;
	public static int launcherWidth;
	public static int launcherHeight;

	private int toggleCount;

	public RocketPlatForm(Context context)
	{
		super(context);

		LayoutInflater.from(context).inflate(LayoutIds.layout_rocket_platform, this);
		this.launcherText = (TextView) findViewById(ViewIds.launcher_img);
		// Overwritten by every construction. The value comes from the child's layout params, not
		// from a measured size.
		launcherWidth = this.launcherText.getLayoutParams().width;
		launcherHeight = this.launcherText.getLayoutParams().height;
	}

	public void setFireState(boolean fire)
	{
		launcherText.setText(fire ? FloatStrings.list_off : FloatStrings.drag_rocket);
		final int res;
		if (fire)
		{
			res = DrawableIds.desktop_bg_fire;
		}
		else
		{
			// Non-fire calls alternate backgrounds: the first uses hold, the second hold_n, and so
			// on. toggleCount advances only when not firing.
			res = (toggleCount % 2 == 0) ? DrawableIds.desktop_bg_hold : DrawableIds.desktop_bg_hold_n;
		}
		launcherText.setBackgroundResource(res);
		if (!fire)
		{
			toggleCount++;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
