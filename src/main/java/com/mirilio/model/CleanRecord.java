/*
 * Keeps cleaned totals for today, yesterday and the day before, dated by lastTime; Gson maps the
 * fields to short JSON keys. Call touch before addCount so the amount lands in the current day.
 */
package com.mirilio.model;

import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;

public final class CleanRecord {
    @SerializedName("lt")
    public long lastTime;

    @SerializedName("tc")
    public long todayCount;
    @SerializedName("bc1")
    public long yesterdayCount;
    @SerializedName("bc2")
    public long dayBeforeCount;

    public void addCount(long amount) {
        todayCount += amount;
    }

    public void touch() {
        long now = System.currentTimeMillis();
        rollOverIfNewDay(now);
        lastTime = now;
    }

    /**
     * Days are whole UTC days since the epoch. Any change, even a gap of several days, shifts the
     * counts by one position only, and a lastTime of 0 counts as a different day.
     */
    public boolean rollOverIfNewDay(long now) {
        long lastDay = lastTime / DateUtils.DAY_IN_MILLIS;
        long today = now / DateUtils.DAY_IN_MILLIS;
        if (lastDay != today) {
            shiftDays();
            return true;
        }
        return false;
    }

    public void shiftDays() {
        dayBeforeCount = yesterdayCount;
        yesterdayCount = todayCount;
        todayCount = 0;
    }
}
