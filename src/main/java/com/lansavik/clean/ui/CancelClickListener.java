/*
 * Dialog button listener that holds a SameTypeAppFragment reference and takes no action of its own
 * when clicked.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final SameTypeAppFragment fragment;

	CancelClickListener(SameTypeAppFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {


	}

}
