/*
 * Finishes the activity; scheduleFinish posts it 2000 ms later and onDestroy removes it.
 */
package com.mirilio.ui.tools;

class FinishActivityRunnable implements Runnable {
	final WidgetAnimationActivity activity;

	FinishActivityRunnable(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.finish();
	}
}
