/*
 * Runnable that posts a prepared notification when run. Its tag and id match
 * TrafficMonitorService's NOTICE_TAG and NOTICE_ID, so cancelNotice there removes what this posts.
 */
package com.lansavik.clean.traffic.service;

import android.app.Notification;
import android.app.NotificationManager;

class NotificationPoster implements Runnable {
    final TrafficMonitorService service;
    final NotificationManager nm;
    final Notification notification;

    NotificationPoster(TrafficMonitorService service, NotificationManager nm, Notification notification) {
        this.service = service;
        this.nm = nm;
        this.notification = notification;
    }

    @Override
    public void run() {
        nm.notify("traffic_notice_tag", 1024, notification);
    }
}
