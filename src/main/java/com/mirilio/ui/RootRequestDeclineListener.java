package com.mirilio.ui;

import android.content.DialogInterface;

import com.lansavik.product.FlagPrefs;

class RootRequestDeclineListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RootRequestDeclineListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only records the refusal; unlike the confirm path, no stat is sent.
        FlagPrefs.putBoolean("req_root", false);
    }
}
