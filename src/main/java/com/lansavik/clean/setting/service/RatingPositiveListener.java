/*
 * Handles the rating dialog's positive button. It stamps lastRunTime with the click time and saves
 * the record, then opens the market page through the owning RatePrompter and reports the
 * acceptance to StatsReporter. The new lastRunTime keeps shouldShowRating false, and stops
 * recordCleanup from counting cleanups, for the next 30 days.
 */
package com.lansavik.clean.setting.service;

import android.content.DialogInterface;

import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.mirilio.model.CleanStats;

class RatingPositiveListener implements DialogInterface.OnClickListener {

    RatingPositiveListener(RatePrompter ratePrompter,
            CleanerSettings cleanerSettings) {
        this.owner = ratePrompter;
        this.settings = cleanerSettings;
    }

    final RatePrompter owner;
    final CleanerSettings settings;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CleanStats stats = settings.getRatingRecord();
        stats.lastRunTime = System.currentTimeMillis();
        settings.setRatingRecord(stats);
        owner.openMarket();
        StatsReporter.getInstance().reportScoreNotifyYes();
    }
}
