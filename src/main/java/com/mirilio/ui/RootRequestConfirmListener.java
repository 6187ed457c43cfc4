package com.mirilio.ui;

import android.content.DialogInterface;

import com.lansavik.product.FlagPrefs;
import com.lansavik.clean.settings.StatsReporter;

class RootRequestConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RootRequestConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports the stat, starts the root service, then stores req_root as true. The decline
        // listener stores false under the same key.
        StatsReporter.getInstance().reportRootGive();
        activity.startRootService();
        FlagPrefs.putBoolean("req_root", true);
    }
}
