// Stands in for the Umeng analytics SDK: AnalyticsConfig under its obfuscated names.
package com.umeng.a;

import com.umeng.analytics.AnalyticsConfig;

public final class a_2 {

    private a_2() {
    }

    /** setChannel */
    public static void a(String channel) {
        AnalyticsConfig.setChannel(channel);
    }
}
