/*
 * Dialog click listener that keeps a GameFolederFragment reference and takes no action for any
 * button.
 */
package com.lansavik.speedup.game;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final GameFolederFragment fragment;
	  CancelClickListener(GameFolederFragment fragment) {
		  this.fragment = fragment;
	    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
