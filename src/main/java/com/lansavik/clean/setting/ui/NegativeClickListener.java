/*
 * Handles the negative button by posting NegativeActionRunnable to a Handler on the clicking
 * thread's looper, so the choice is applied on a later loop pass rather than inside the click
 * callback.
 */
package com.lansavik.clean.setting.ui;

import android.content.DialogInterface;
import android.os.Handler;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final BootInstalledAppActivity activity;

    NegativeClickListener(BootInstalledAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Handler().post(new NegativeActionRunnable(this));
    }
}
