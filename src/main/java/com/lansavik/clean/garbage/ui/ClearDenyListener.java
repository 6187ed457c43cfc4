/*
 * Negative-button handler that only reports a "deny" statistic to StatsReporter. It changes no
 * fragment state and starts no cleaning.
 */
package com.lansavik.clean.garbage.ui;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class ClearDenyListener implements DialogInterface.OnClickListener {

	final ClearDetailFragment fragment;
	
	ClearDenyListener(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StatsReporter.getInstance().reportDcNotify("deny");
	}

}
