// Stands in for the Umeng analytics SDK's settings.
package com.umeng.analytics;

public final class AnalyticsConfig {

    /** Activities' durations are tracked by the SDK itself (its default). */
    public static boolean ACTIVITY_DURATION_OPEN = true;

    private static String channel;

    private AnalyticsConfig() {
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }
}
