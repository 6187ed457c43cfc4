/*
 * Confirm-button listener for a dialog. It hands the given AppInfo to the fragment's download
 * handling, but only when ChannelManager does not report a special channel for the fragment's
 * context.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.general.ChannelManager;
import com.market.api.model.AppInfo;

class ConfirmClickListener implements DialogInterface.OnClickListener{

	final AppInfo item;
	final SameTypeAppFragment fragment;

	ConfirmClickListener(SameTypeAppFragment sameTypeAppFragment, AppInfo item) {
		this.fragment = sameTypeAppFragment;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!ChannelManager.isSpecialChannel(fragment.context)) {
			fragment.handleDownloadClick(item);
		}
	}

}
