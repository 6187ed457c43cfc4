/*
 * Cancel handler for AppDownloadAdapter's delete dialog. It only closes the dialog and leaves the
 * task untouched.
 */
package com.velbenix.download.task;

import android.app.Dialog;
import android.view.View;

class AppCancelDialogClickListener implements View.OnClickListener {
    final AppDownloadAdapter adapter;
    final Dialog dialog;

    AppCancelDialogClickListener(AppDownloadAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
