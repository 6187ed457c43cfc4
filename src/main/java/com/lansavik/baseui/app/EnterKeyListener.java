/*
 * Key listener for BaseFragment that claims Enter key events while the fragment's enterConsumed
 * flag is false and lets every other key through.
 */
package com.lansavik.baseui.app;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {
	final BaseFragment fragment;

	EnterKeyListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return (keyCode == KeyEvent.KEYCODE_ENTER && !fragment.enterConsumed);
	}
}
