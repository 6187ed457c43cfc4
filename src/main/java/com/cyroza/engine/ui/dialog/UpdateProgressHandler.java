/*
 * Main-thread handler for the update dialog, where each message's what value is either a download
 * progress step or a status code.
 */
package com.cyroza.engine.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.ui.I18nSupportHolder;

/**
 * 主线程handler，接受子线程发送的消息，并进行UI的操作。
 */
final class UpdateProgressHandler extends Handler {

    final UpdateDialog dialog;

    /**
     * The implicit no-argument Handler constructor binds it to the Looper of the thread that
     * creates the dialog.
     */
    UpdateProgressHandler(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
	public final void handleMessage(Message msg) {
		if (msg.what >= 0)
            dialog.progressBar.setProgress(msg.what);

		// For example, a what of 42 only moves the bar to 42. A what of -1 or -2 shows the failure
		// toast and dismisses. A what of 100 fills the bar, then shows the completion toast and
		// dismisses.
		switch (msg.what) {
            case -1 :
            case -2:
                Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_update_def), Toast.LENGTH_LONG).show();
                dialog.dismiss();
                break;

			case 100:
                Toast.makeText(dialog.getContext(), I18nSupportHolder.get().getString(R.string.avl_update_over), Toast.LENGTH_LONG).show();
                dialog.dismiss();
                break;
        }
        super.handleMessage(msg);
    }

}
