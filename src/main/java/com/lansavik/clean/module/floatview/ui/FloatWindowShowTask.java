/*
 * Swaps the rocket pad for the cloud layer and starts its launch animation.
 */
package com.lansavik.clean.module.floatview.ui;

class FloatWindowShowTask implements Runnable
{
	final FloatWindowSmallView smallView;

	FloatWindowShowTask(FloatWindowSmallView smallView)
	{
		this.smallView = smallView;
	}

	@Override
	public void run()
	{
		FloatWindowManager.hideRocket(smallView.context);
		// Must come before startCloudAnimation, which does nothing without a cloud view.
		FloatWindowManager.showCloudView(smallView.context);
		FloatWindowManager.startCloudAnimation();
	}
}
