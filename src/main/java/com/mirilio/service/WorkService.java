/*
 * Background worker that dispatches on the action of each incoming intent. Three actions handle
 * the app-ops permission and the remote configuration, and the other three prepare notifications.
 * Notification paths build a Notification here and post a notify task to UiHandler, which calls
 * NotificationManager.notify. The reply path first posts RegisterListenerTask, and its
 * ReplyListener later calls back into showReplyNotification.
 */
package com.mirilio.service;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.lansavik.product.FlagPrefs;
import com.lansavik.baseui.framework.service.MockWorkService;
import com.lansavik.clean.TaskSizeSummary;
import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.scan.InternalCacheTaskGroup;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.clean.util2.UiHandler;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;
import com.lansavik.mirilio.R;
import com.mirilio.ui.GuidAppDetailActivity;
import com.mirilio.ui.MainActivity;
import com.mirilio.ui.tools.RemoteConfigLoader;

/**
 * 应用的后台工作服务
 */
public class WorkService extends MockWorkService {
    @Override
    public void onHandleIntent(Intent intent) {
        // Null intents and intents without an action are ignored. An action that matches none of
        // the six strings below also does nothing.
        if (null == intent) {
            return;
        }

        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if ("com.mirilio.check.miui.appops.permission".equals(action)) {
            showAppOpsGuide();
        } else if ("com.mirilio.check.appops.permission".equals(action)) {
            ensureAppOpsPermission();
        } else if ("com.mirilio.action.getprepare.config".equals(action)) {
            runPrepareConfig();
        } else if ("Xqrk4ev9/sD0xtjf066opaiHp7efiJjc".equals(action)) {
            scheduleRegisterListener();
        } else if ("EOforOzh4cvZw9Hf1qKstO2/tKCNhYab1YNua2k=".equals(action)) {
            showCleanNotification(intent);
        } else if ("com.mirilio.p.nt".equals(action)) {
            showPcNotification();
        }
    }

    private void showAppOpsGuide() {
        // The flag is written before the check, so it is set even when the permission is already
        // granted and no guide opens.
        FlagPrefs.putBoolean("miui_float_prem", true);
        if (!ensureAppOpsPermission()) {
            // The guide opens only when the permission is still missing and the device reports
            // MIUI version 5 or later. NEW_TASK is needed because the activity is started from a
            // non-activity context.
            if (PackageUtils.isMiuiVersionAtLeast(5)) {
                Intent startIntent = new Intent(getApplicationContext(), GuidAppDetailActivity.class);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(startIntent);
            }
        }
    }

    /**
     * Checks whether the app op is allowed and, if not, tries once to set MODE_ALLOWED and checks
     * again. The method returns the result of that second check, which is false if the mode could
     * not be changed.
     */
    private boolean ensureAppOpsPermission() {
        boolean hasOps = PackageUtils.isAppOpAllowed(getApplicationContext());
        if (!hasOps) {
            PackageUtils.setAppOpMode(getApplicationContext(), AppOpsManager.MODE_ALLOWED);
            hasOps = PackageUtils.isAppOpAllowed(getApplicationContext());
        }
        return hasOps;
    }

    /**
     * run is called directly, so the configuration load happens on the thread handling this
     * intent, not on a new thread.
     */
    private void runPrepareConfig() {
        RemoteConfigLoader loader = new RemoteConfigLoader(getApplicationContext());
        loader.run();
    }

    private void scheduleRegisterListener() {
        try {
            UiHandler.getInstance().post(new RegisterListenerTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a new ReplyListener through the feedback agent that InitThread stored in
     * AppSettings. Any exception along the call chain is caught and printed, so handling of the
     * intent still completes, without a listener.
     */
    public void registerReplyListener() {
        ReplyListener listener = new ReplyListener(this);
        try {
            AppSettings.getInstance().getFeedbackAgent().b().a(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from ReplyListener.b. appName becomes the content text under the notice_reply_title
     * heading, and the ReplyNotifyTask posted at the end performs the actual notify.
     */
    void showReplyNotification(String appName) {
        NotificationManager notifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("Xqrk4ev9/sD0xtjf066opaiHp7efiJjc");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());

        builder.setSmallIcon(R.drawable.ic_notify_message);
        builder.setContentTitle(getApplicationContext().getString(R.string.notice_reply_title));
        builder.setContentText(appName);
        builder.setAutoCancel(true);
        // Request code 1026 keeps this PendingIntent apart from the 1023 used by the clean and PC
        // reminders. FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent instead of
        // creating another.
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 1026, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        Notification noti = builder.build();
        UiHandler.getInstance().post(new ReplyNotifyTask(this, notifyManager, noti));
    }

    private void showCleanNotification(Intent intent) {
        try {
            InternalCacheTaskGroup group = new ScanTask(this, getApplicationContext());
            group.execute(false);

            TaskSizeSummary summary = new TaskSizeSummary();
            // If TaskSizeSummary already reports a saved task, the method returns before any
            // sizing and no reminder is shown.
            if (summary.hasSavedTask()) {
                return;
            }

            summary.task = group;
            summary.computeSizes();

            // 可清理大小超过 getMemorySizes 第二项的十分之一时才提示
            boolean big = summary.selectedSize > (StorageMemory.getMemorySizes(getApplicationContext())[1] / 10L);
            String size = FileSizeFormatter.formatFileSize(summary.selectedSize, true, null);

            // Worked example: if the second value from getMemorySizes is 2,000,000,000, the
            // threshold is 200,000,000. A selectedSize of 150,000,000 returns here with no
            // notification, while 250,000,000 continues.
            if (!big) {
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setSmallIcon(R.drawable.ic_notify_clean);
            builder.setContentTitle(getApplicationContext().getString(R.string.notice_upspeed));
            builder.setContentText(String.format(getApplicationContext().getString(R.string.notice_clean_trash), size));
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            final Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // showPcNotification also uses request code 1023 with an equal MainActivity intent, so
            // both reminders share one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
            builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 1023, i, PendingIntent.FLAG_UPDATE_CURRENT));

            Notification noti = builder.build();

            NotificationManager notifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            UiHandler.getInstance().post(new CleanNotifyTask(this, notifyManager, noti));
        } catch (Exception e) {
            // Any failure during scanning, sizing or building is printed, and the reminder is
            // dropped without affecting other actions.
            e.printStackTrace();
        }
    }

    /**
     * Reached through BridgeActivity's "inot" value, which sends the "com.mirilio.p.nt"
     * action.
     */
    private void showPcNotification() {
        // Unlike the clean path, this builds the reminder without any condition and has no try
        // block, so an exception here propagates out of onHandleIntent.
        Application app = getApplication();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app);
        builder.setSmallIcon(R.drawable.ic_notify_clean);
        builder.setContentTitle(app.getString(R.string.pc_notify_title));
        builder.setContentText(app.getString(R.string.pc_noitfy_content));
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        final Intent i = new Intent(app, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(app, 1023, i, PendingIntent.FLAG_UPDATE_CURRENT));

        Notification noti = builder.build();
        NotificationManager notifyManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        UiHandler.getInstance().post(new PcNotifyTask(this, notifyManager, noti));
    }
}
