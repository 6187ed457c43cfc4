/*
 * Millisecond counts for common spans; the year is 365 days, so 365 × 86400000 = 31536000000.
 */
package com.lansavik.clean.traffic.settings;

public interface TimeUnits {
    // time units of milliseconds
    long MILLIS_PER_SECOND = 1000;
    long MILLIS_PER_MINUTE = 60000;
    long MILLIS_PER_HOUR = 3600000;
    long MILLIS_PER_DAY = 86400000;
    long MILLIS_PER_YEAR = 31536000000L;
}
