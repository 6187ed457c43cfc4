package com.cyroza.engine.ui;

import android.os.Handler;
import android.os.Message;

import com.cyroza.avllibrary.R;

/**
 * Handles message 17 from ClearResetRunnable by restoring the clear-all background and clearing
 * clearPending, so the next click arms the button again.
 */
final class ResultHandler extends Handler {
	final ResultActivity activity;

	ResultHandler(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 17:
			activity.clearAllButton.setBackgroundResource(R.drawable.avl_btn_clear);
			activity.clearPending = false;
			break;
		}
		super.handleMessage(msg);
	}
}
