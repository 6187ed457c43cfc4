/*
 * Runnable that sets BaseFragment.enterConsumed back to false.
 */
package com.lansavik.baseui.app;

class ResetEnterTask implements Runnable {
	final BaseFragment fragment;

	ResetEnterTask(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.enterConsumed = false;
	}
}
