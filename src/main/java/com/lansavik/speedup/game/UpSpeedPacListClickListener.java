/*
 * Dialog click listener that, for any button, opens UpSpeedPacListFragment inside
 * MajorCommonActivity.
 */
package com.lansavik.speedup.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lansavik.majorui.MajorCommonActivity;

class UpSpeedPacListClickListener implements DialogInterface.OnClickListener {
	final GameFolederFragment fragment;
	  UpSpeedPacListClickListener(GameFolederFragment fragment) {
		  this.fragment = fragment;
	    }
		@Override
		public void onClick(DialogInterface dialog, int which){
	         Bundle bundle = new Bundle();
	         // The intent is built from the fragment's context with an empty argument bundle, and
	         // the fragment starts it.
	         Intent intent = MajorCommonActivity.createIntent(fragment.context, UpSpeedPacListFragment.class.getName(), bundle);
	         fragment.startActivity(intent);
		}
}
