/*
 * Negative-button handler for the no-root dialog that reports a cancel event chosen by the
 * controller's action type.
 */
package com.lansavik.clean.helper;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class RootCancelListener implements DialogInterface.OnClickListener {
    final RootController controller;

    RootCancelListener(RootController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only launch, retry and open actions report; a cancel tap under skip, close or install
        // sends nothing.
        switch (controller.actionType) {
            case RootController.ACTION_LAUNCH:
                StatsReporter.getInstance().reportStartupRootCheck("cancel");
                break;
            case RootController.ACTION_RETRY:
                StatsReporter.getInstance().reportAppRootCheck("cancel");
                break;
            case RootController.ACTION_OPEN:
                StatsReporter.getInstance().reportScreenshotsRoot("cancel");
                break;
        }
    }
}
