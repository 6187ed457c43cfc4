package com.mirilio.ui;

import android.content.DialogInterface;

class GuidFinishDialogListener implements DialogInterface.OnClickListener {
    final GuidAppDetailActivity activity;

    GuidFinishDialogListener(GuidAppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
