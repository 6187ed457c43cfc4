/*
 * Positive-button handler for the no-root dialog: it starts launching or downloading a root tool,
 * then reports a download event chosen by the controller's action type.
 */
package com.lansavik.clean.helper;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;

class RootConfirmListener implements DialogInterface.OnClickListener {
    final RootController controller;

    RootConfirmListener(RootController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The launch-or-download step runs first, whatever the action type.
        controller.installRootIfMissing();

        // Install actions use their own report call; skip and close send none.
        switch (controller.actionType) {
            case RootController.ACTION_LAUNCH:
                StatsReporter.getInstance().reportStartupRootCheck("download");
                break;
            case RootController.ACTION_RETRY:
                StatsReporter.getInstance().reportAppRootCheck("download");
                break;
            case RootController.ACTION_OPEN:
                StatsReporter.getInstance().reportScreenshotsRoot("download");
                break;
            case RootController.ACTION_INSTALL:
                StatsReporter.getInstance().reportCleanerRootDownload();
                break;
        }
    }
}
