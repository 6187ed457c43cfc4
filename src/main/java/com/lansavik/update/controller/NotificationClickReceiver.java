/*
 * Handles the notification-click broadcast that UpdateController registers it for. It turns on
 * auto-download and, when a check result is stored, reports it to the callback as a new version.
 */
package com.lansavik.update.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p/>
 * A {@link BroadcastReceiver} which is listen to notification click event.
 */
/*package*/ class NotificationClickReceiver extends BroadcastReceiver {

    final UpdateController controller;

    /*package*/NotificationClickReceiver(UpdateController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before the action check, so it runs for any broadcast delivered here.
        controller.setAutoDownload(true);
        final String action = intent.getAction();
        if (UpdateController.ACTION_NOTIFICATION_CLICK.equals(action) && controller.updateInfo != null) {
            controller.notifyNewVersion(controller.updateInfo);
        }
    }
}
