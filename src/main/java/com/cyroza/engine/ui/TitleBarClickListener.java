package com.cyroza.engine.ui;

import android.view.View;

/**
 * Shared by both title buttons: back finishes the activity, more shows the popup anchored below
 * the button.
 */
final class TitleBarClickListener implements View.OnClickListener {
	final AVLActivity activity;

	TitleBarClickListener(AVLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.backButton) {
			activity.finish();
		} else if (v == activity.moreButton) {
			activity.dialog.showBelow(v);
		}
	}
}
