package com.cyroza.engine.ui;

import android.os.Handler;
import android.os.Message;

import com.cyroza.avllibrary.R;

/**
 * Message 4 restores the remove-all label and background and clears confirmPending, so the next
 * click arms the button again; other messages are ignored.
 */
final class WhiteListHandler extends Handler {
	final WhiteListActivity activity;

	WhiteListHandler(WhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			activity.removeButton.setText(I18nSupportHolder.get().getString(R.string.avl_remove_all));
			activity.removeButton.setBackgroundResource(R.drawable.avl_btn_clear);
			activity.confirmPending = false;
			break;
		}
	}
}
