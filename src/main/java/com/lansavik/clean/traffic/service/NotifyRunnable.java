/*
 * Posts one prepared notification when run, with a fixed string as the tag and that string's
 * hashCode as the id, so each post replaces the last one with that tag.
 */
package com.lansavik.clean.traffic.service;

import android.app.Notification;
import android.app.NotificationManager;

final class NotifyRunnable implements Runnable {

    final Notification notification;
    final NotificationManager manager;

    NotifyRunnable(NotificationManager manager, Notification notice) {
        this.manager = manager;
        notification = notice;
    }

    @Override
    public void run() {
        // Any exception from notify is swallowed, so run() never throws.
        try {
            manager.notify(
                    "com.mirilio.traffic.limit.notice",
                    "com.mirilio.traffic.limit.notice".hashCode(),
                    notification);
        } catch (Exception e) {
            // ignored.
        }
    }

}
