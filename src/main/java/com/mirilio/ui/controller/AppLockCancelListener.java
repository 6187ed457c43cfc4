package com.mirilio.ui.controller;

import android.content.DialogInterface;

/**
 * Cancel button of the app lock offer: closes the dialog.
 */
final class AppLockCancelListener implements DialogInterface.OnClickListener {
	final IntentController controller;

	AppLockCancelListener(IntentController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
