/*
 * Shows the clean reminder that WorkService.showCleanNotification builds and posts to the
 * UiHandler. The tag is the same string as the action that triggers that method, and its hashCode
 * is the id, so each new reminder replaces the previous one. Any exception from notify is dropped
 * silently.
 */
package com.mirilio.service;

import android.app.Notification;
import android.app.NotificationManager;

class CleanNotifyTask implements Runnable {
    final WorkService service;
    final NotificationManager manager;
    final Notification notification;

    CleanNotifyTask(WorkService service, NotificationManager manager, Notification notification) {
        this.service = service;
        this.manager = manager;
        this.notification = notification;
    }

    @Override
    public void run() {
        try {
            String notifyKey = "EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YNua2k=";
            manager.notify(notifyKey, notifyKey.hashCode(), notification);
        } catch (Exception e) {

        }
    }
}
