package com.cyroza.engine.ui;

import android.view.View;

import com.cyroza.avllibrary.R;

/**
 * Two-step remove-all: the first click arms the button and changes its text and background, the
 * second clears the fragment's adapter. Every click also posts a ConfirmResetRunnable with a
 * 3-second delay.
 */
final class WhiteListClickListener implements View.OnClickListener {
	final WhiteListActivity activity;

	WhiteListClickListener(WhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.handler.postDelayed(new ConfirmResetRunnable(this), 3000);
		// Second click
		if (activity.confirmPending) {
			activity.listFragment.clearAdapter();
		} else {
			activity.confirmPending = true;
			activity.removeButton.setText(I18nSupportHolder.get().getString(R.string.avl_confirm_remove));
			activity.removeButton.setBackgroundResource(R.drawable.avl_btn_confim);
		}
	}
}
