package com.cyroza.engine.ui;

import android.content.Intent;
import android.view.View;

/**
 * Whitelist entry of the popup: opens WhiteListActivity from the given activity, then dismisses
 * that activity's popup.
 */
final class OpenWhiteListListener implements View.OnClickListener {
	final AVLActivity activity;

	OpenWhiteListListener(AVLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, WhiteListActivity.class);
		activity.startActivity(intent);
		activity.dialog.dismiss();
	}
}
