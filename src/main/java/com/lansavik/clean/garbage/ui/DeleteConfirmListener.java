/*
 * Positive-button handler that carries a node and its list position from the dialog to the
 * fragment. A click starts the fragment's delete task for that node and position, then reports the
 * whitelist-notify "yes" statistic.
 */
package com.lansavik.clean.garbage.ui;

import android.content.DialogInterface;

import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.settings.StatsReporter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final ClearDetailFragment fragment;
	final CleanNode item;
	final int position;
	
	DeleteConfirmListener(ClearDetailFragment fragment, CleanNode item, int position) {
		this.fragment = fragment;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.startDeleteTask(item, position);
		StatsReporter.getInstance().reportCleanerWhitelistNotifyYes();
	}

}
