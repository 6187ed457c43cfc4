package com.mirilio.ui;

import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    ExitAppDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The umeng call must come first, because nothing after System.exit(0) runs.
        com.umeng.a.b_2.c(activity);
        System.exit(0);
    }
}
