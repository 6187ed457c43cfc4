/*
 * Negative-button handler for CleanConfirmHandler's dialog. It reports "deny" and leaves the
 * handler's confirmed flag at false, where the dialog path set it.
 */
package com.lansavik.clean.garbage.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class ConfirmDenyListener implements DialogInterface.OnClickListener {

	final CleanConfirmHandler handler;
	
	ConfirmDenyListener(CleanConfirmHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StatsReporter.getInstance().reportDcNotify("deny");
	}

}
