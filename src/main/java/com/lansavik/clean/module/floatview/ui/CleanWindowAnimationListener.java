/*
 * Removes the cloud overlay through FloatWindowManager once its animation ends. Start and repeat
 * events are ignored, and the cloud view supplies the context.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.animation.Animation;

class CleanWindowAnimationListener implements Animation.AnimationListener
{
	final CleanWindowCloudView view;

	CleanWindowAnimationListener(CleanWindowCloudView view)
	{
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{

	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		FloatWindowManager.hideCloudView(view.context);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}
}
