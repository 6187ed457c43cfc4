/*
 * Shows the reply notification that WorkService.showReplyNotification builds and posts to the
 * UiHandler. The tag equals the action that starts reply-listener registration, and the tag's
 * hashCode is the id, so a new reply replaces the old entry. Any exception from notify is dropped
 * silently.
 */
package com.mirilio.service;

import android.app.Notification;
import android.app.NotificationManager;

class ReplyNotifyTask implements Runnable {
    final WorkService service;
    final NotificationManager manager;
    final Notification notification;

    ReplyNotifyTask(WorkService service, NotificationManager manager, Notification notification) {
        this.service = service;
        this.manager = manager;
        this.notification = notification;
    }

    @Override
    public void run() {
        try {
            String notifyKey = "Xqrk4ev9/sD0xtjf066opaiHp7efiJjc";
            manager.notify(notifyKey, notifyKey.hashCode(), notification);
        } catch (Exception e) {

        }
    }
}
