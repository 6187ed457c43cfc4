/*
 * Cancel handler for DownloadListAdapter's delete dialog. It only closes the dialog and leaves the
 * task untouched.
 */
package com.velbenix.download.task;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    final Dialog dialog;

    CancelDialogClickListener(DownloadListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
