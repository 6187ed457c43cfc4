/*
 * Decides when to ask the user to rate the app, shows the rating dialog, and opens the market
 * page. Its counters live in a CleanStats record, which each call reads from CleanerSettings and
 * writes back. recordCleanup counts cleanups and freed bytes, and shouldShowRating tests those
 * counts. showRatingDialog resets the counter, and the two listeners record the user's answer.
 * setHost must be called before any other method, because checkHost throws otherwise.
 */
package com.lansavik.clean.setting.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.lansavik.update.util.SizeFormatter;
import com.mirilio.model.CleanStats;

import java.lang.ref.WeakReference;

public final class RatePrompter {

    public static RatePrompter getInstance() {
        if (instance == null) {
            instance = new RatePrompter();
        }
        return instance;
    }

    private RatePrompter() {
    }

    private static RatePrompter instance;
    private boolean initialized = false;

    public void setHost(Context context) {
        hostRef = new WeakReference<Context>(context);
        // Only the first call sets host. Later calls only replace the weak reference, so dialogs
        // use the newest context while preferences keep the first application context.
        if (host == null) {
            host = context.getApplicationContext();
        }
    }

    private WeakReference<Context> hostRef;
    private Context host;

    public boolean shouldShowRating() {
        checkHost();
        CleanerSettings settings = CleanerSettings.getInstance(host);
        CleanStats stats = settings.getRatingRecord();
        // All three conditions must hold: at least 5 counted cleanups, more than a day since the
        // dialog was last shown (lastScanTime), and more than 30 days since the last accepted
        // rating (lastRunTime). For example, 5 cleanups, a dialog 25 hours ago and an acceptance
        // 40 days ago give true.
        return stats.quickCleanTimes >= 5
                && System.currentTimeMillis() - stats.lastScanTime > 24L * 60L * 60L * 1000L
                && System.currentTimeMillis() - stats.lastRunTime > 30L * 24L * 60L * 60L * 1000L;
    }

    public void showRatingDialog() {
        // Returns without showing anything when the context last passed to setHost has been
        // collected.
        Context host = hostRef.get();
        if (host == null) {
            return;
        }
        checkHost();
        CleanerSettings settings = CleanerSettings.getInstance(this.host);
        long cleanCount = settings.getRatingRecord().memoryCleanCount;
        // Shifting right by 20 converts bytes to MiB. Below 100 MiB, a random whole number from
        // 100 to 150 MiB is shown instead, shifted back to bytes; for example, 30 MiB recorded may
        // display as 127 MiB, which is 133169152 bytes. At 100 MiB or more, the recorded byte
        // count is shown unchanged.
        long savedSize = cleanCount >> 20;
        if (savedSize < 100) {
            savedSize = (int)(Math.random() * 51) + 100;
            savedSize = savedSize << 20;
        } else {
            savedSize = cleanCount;
        }
        DialogBuilder builder = new DialogBuilder(host);
        String sizeStr = SizeFormatter.format(savedSize, false, null);
        builder.setMessage(this.host.getString(StringResources.rating_text, sizeStr));
        builder.setNegativeButton(host.getString(StringResources.rating_negative),
                new RatingNegativeListener(this, settings));
        builder.setPositiveButton(StringResources.best_star, new RatingPositiveListener(this, settings));
        builder.show();
        StatsReporter.getInstance().reportScoreNotify();
        // The record is re-read after the dialog is shown. Setting lastScanTime and zeroing
        // quickCleanTimes keeps shouldShowRating false for at least a day and until 5 more
        // cleanups are counted.
        CleanStats stats = settings.getRatingRecord();
        stats.lastScanTime = System.currentTimeMillis();
        stats.quickCleanTimes = 0;
        settings.setRatingRecord(stats);
    }

    public boolean openMarket() {
        Context host = hostRef.get();
        boolean ret = false;
        if (host == null) {
            return ret;
        }
        checkHost();
        String pkgname = host.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + pkgname);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because host may be a context other than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any failure to start the market activity, for example when no app handles market URIs,
        // is swallowed and reported as false.
        try {
            intent.setData(uri);
            host.startActivity(intent);
            ret = true;
        } catch (Exception e) {
        }
        return ret;
    }

    public void recordCleanup(long freeSpace) {
        if (initialized && (freeSpace <= 0)) {
            return;
        }
        // A negative size is clamped to 0, so the call can still raise quickCleanTimes without
        // changing the byte totals.
        if (freeSpace < 0) {
            freeSpace = 0;
        }
        checkHost();
        CleanerSettings settings = CleanerSettings.getInstance(host);
        CleanStats stats = settings.getRatingRecord();
        long now = System.currentTimeMillis();
        // A cleanup counts toward the rating threshold only when more than 30 days have passed
        // since lastRunTime, the time of the last accepted rating.
        if ((now - stats.lastRunTime) > 30L * 24L * 60L * 60L * 1000L) {
            stats.quickCleanTimes++;
        }
        if (freeSpace > 0) {
            long oldFreeSpace = stats.memoryCleanCount;
            // memoryCleanCount keeps the largest single amount freed, while trashCleanCount adds
            // them all up. For example, cleanups of 200 MB and then 50 MB leave 200 MB and 250 MB.
            if (freeSpace > oldFreeSpace) {
                stats.memoryCleanCount = freeSpace;
            }
            stats.trashCleanCount += freeSpace;
        }
        settings.setRatingRecord(stats);
    }

    private void checkHost() {
        if (host == null) {
            throw new RuntimeException("Please call setHost(Context context) first. Least once.");
        }
    }

}
