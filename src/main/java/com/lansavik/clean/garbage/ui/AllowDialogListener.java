/*
 * Positive-button handler for the dialog that CleanConfirmHandler builds. It reports an "allow"
 * statistic, sets the handler's shared confirmed flag to true and marks the bound node selected in
 * the fragment's garbage adapter.
 */
package com.lansavik.clean.garbage.ui;

import android.content.DialogInterface;

import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.settings.StatsReporter;

class AllowDialogListener implements DialogInterface.OnClickListener {

	final CleanConfirmHandler handler;
	final CleanNode item;
	
	AllowDialogListener(CleanConfirmHandler handler, CleanNode item) {
		this.handler = handler;
		this.item = item;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StatsReporter.getInstance().reportDcNotify("allow");
		handler.confirmed = true;
		handler.fragment.garbageAdapter.onNodeSelectionChanged(handler.confirmed, item);
	}
	
}
