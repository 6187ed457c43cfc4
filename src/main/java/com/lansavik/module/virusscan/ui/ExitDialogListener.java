/*
 * Closes the owning scan activity when its dialog button is clicked; the scan screen attaches it
 * to the engine-initialisation failure prompt.
 */
package com.lansavik.module.virusscan.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final VirusScanActivity activity;

    ExitDialogListener(VirusScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
