/*
 * Shows the notification that WorkService.showPcNotification builds and posts to the UiHandler.
 * The tag "com.mirilio.p.nt" and its hashCode form the notification key, so repeated posts replace
 * a single entry. Any exception from notify is dropped silently.
 */
package com.mirilio.service;

import android.app.Notification;
import android.app.NotificationManager;

class PcNotifyTask implements Runnable {
    final WorkService service;
    final NotificationManager manager;
    final Notification notification;

    PcNotifyTask(WorkService service, NotificationManager manager, Notification notification) {
        this.service = service;
        this.manager = manager;
        this.notification = notification;
    }

    @Override
    public void run() {
        try {
            String notifyKey = "com.mirilio.p.nt";
            manager.notify(notifyKey, notifyKey.hashCode(), notification);
        } catch (Exception e) {

        }
    }
}
