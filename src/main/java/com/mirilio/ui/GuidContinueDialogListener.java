package com.mirilio.ui;

import android.content.DialogInterface;

class GuidContinueDialogListener implements DialogInterface.OnClickListener {
    final GuidAppDetailActivity activity;

    GuidContinueDialogListener(GuidAppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPermissionEditor();
    }
}
