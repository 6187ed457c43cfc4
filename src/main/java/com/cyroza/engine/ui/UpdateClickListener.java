package com.cyroza.engine.ui;

import android.view.View;

import com.cyroza.engine.AVLEngine;

/**
 * Update entry of the popup: calls AVLEngine.Update with the activity and a null second argument,
 * then dismisses the popup.
 */
final class UpdateClickListener implements View.OnClickListener {
	final AVLActivity activity;

	 UpdateClickListener(AVLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AVLEngine.Update(activity, null);
		activity.dialog.dismiss();
	}
}
