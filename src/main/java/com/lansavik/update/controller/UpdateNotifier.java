/*
 * Builds and posts the module's notifications through one shared instance: a fixed-slot update
 * notice and one progress notice per download. Download notices get their ids from
 * NotificationIdGenerator, keyed by file id and mode, and lastWhenById keeps each id's first
 * timestamp so later progress updates reuse it. Two broadcast PendingIntents are made once:
 * clickIntent for the update-click action and emptyIntent for download notices.
 */
package com.lansavik.update.controller;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.SparseArrayCompat;

import com.lansavik.update.UpdateIcons;
import com.lansavik.update.UpdateResources;

public class UpdateNotifier {

    private static UpdateNotifier instance;
    private NotificationIdGenerator idGenerator;
    private SparseArrayCompat<Long> lastWhenById;
    private Context context;
    private NotificationManagerCompat notificationManager;
    private PendingIntent clickIntent;
    private PendingIntent emptyIntent;

    public static UpdateNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateNotifier(context.getApplicationContext());
        }
        return instance;
    }

    private UpdateNotifier(Context context) {

        this.context = context;
        notificationManager = NotificationManagerCompat.from(this.context);
        idGenerator = new NotificationIdGenerator();
        lastWhenById = new SparseArrayCompat<Long>();
        // Both intents use request code 1110 but different actions, so Android treats them as two
        // distinct PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        clickIntent = PendingIntent.getBroadcast(this.context, 1110,
                new Intent(UpdateController.ACTION_NOTIFICATION_CLICK), PendingIntent.FLAG_UPDATE_CURRENT);
        emptyIntent = PendingIntent.getBroadcast(this.context, 1110,
                new Intent(UpdateController.ACTION_NOTIFICATION_EMPTY), PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public PendingIntent getClickIntent() {
        return clickIntent;
    }

    public void showUpdateNotice(CharSequence appName, CharSequence version, PendingIntent pendingIntent,
                                 int icon) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // A negative icon, such as -1, selects the default download icon; zero or any positive
        // value is used as given.
        if (icon < 0) {
            builder.setSmallIcon(UpdateIcons.ic_notify_download);
        } else {
            builder.setSmallIcon(icon);
        }
        builder.setContentTitle(context.getString(UpdateResources.notify_update, appName));
        builder.setContentText(context.getString(UpdateResources.notify_update_sub, version));
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();

        // Fixed tag and id, so each new update notice replaces the previous one instead of
        // stacking.
        notificationManager.notify("update_notice", 1012, notification);
    }

    public void showDownloadProgress(long fileId, int mode, CharSequence title, CharSequence text, int progress,
                                     boolean ongoing) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(UpdateIcons.ic_notify_download);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setOngoing(ongoing);
        // Only a finished, non-ongoing notice can be dismissed by tapping it.
        if (!ongoing) {
            builder.setAutoCancel(true);
        }
        builder.setContentIntent(emptyIntent);
        builder.setProgress(100, progress, false);

        int id = idGenerator.getNotificationId(fileId, mode);
        Long lastWhen = lastWhenById.get(id);
        Notification notification = builder.build();
        // The first post records its time, and later posts for the same id reuse it, so the notice
        // keeps its original time across progress updates.
        if (lastWhen == null) {
            lastWhen = notification.when;
            lastWhenById.put(id, lastWhen);
        } else {
            notification.when = (lastWhen);
        }

        notificationManager.notify("down", id, notification);
    }

    public void cancelDownloadNotice(long fileId, int mode) {

        // Recomputes the same id from file id and mode, so it matches the one used when posting.
        int id = idGenerator.getNotificationId(fileId, mode);
        notificationManager.cancel("down", id);
    }
}
