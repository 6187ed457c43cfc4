/*
 * Runnable posted by BaseActivity.showSoftInputDelayed. It toggles the soft keyboard through the
 * activity's InputMethodManager, showing it if it is hidden and hiding it otherwise.
 */
package com.lansavik.baseui.app;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ToggleSoftInputTask implements Runnable {
	final BaseActivity activity;

	ToggleSoftInputTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
