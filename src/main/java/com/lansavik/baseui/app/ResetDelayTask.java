/*
 * Runnable that clears BaseActivity.delayPassed, ending the double-back-press window.
 */
package com.lansavik.baseui.app;

class ResetDelayTask implements Runnable {
	final BaseActivity activity;

	ResetDelayTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.delayPassed = false;
	}
}
