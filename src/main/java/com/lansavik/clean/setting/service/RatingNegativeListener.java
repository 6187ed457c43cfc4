/*
 * Handles the rating dialog's negative button by storing the click time in the lastCleanAllTime
 * field of the CleanStats record and saving the record back through CleanerSettings.
 * shouldShowRating does not read that field.
 */
package com.lansavik.clean.setting.service;

import android.content.DialogInterface;

import com.lansavik.clean.setting.prefs.CleanerSettings;
import com.mirilio.model.CleanStats;

class RatingNegativeListener implements DialogInterface.OnClickListener {

    RatingNegativeListener(RatePrompter ratePrompter,
            CleanerSettings cleanerSettings) {
        owner = ratePrompter;
        this.settings = cleanerSettings;
    }

    final RatePrompter owner;
    final CleanerSettings settings;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CleanStats stats = settings.getRatingRecord();
        stats.lastCleanAllTime = System.currentTimeMillis();
        settings.setRatingRecord(stats);
    }
}
