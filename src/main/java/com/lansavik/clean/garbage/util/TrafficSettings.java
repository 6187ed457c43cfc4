/*
 * Stores settings in a private SharedPreferences file behind a lazily created shared instance
 * built on the application context. The auto scan count defaults to 1 when it has never been
 * written.
 */
package com.lansavik.clean.garbage.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TrafficSettings {

    private static TrafficSettings instance;
    private Context context;

    /**
     * The context from the first call is the one kept; later arguments are ignored.
     */
    public static TrafficSettings getInstance(Context context) {
        if (instance == null) {
            instance = new TrafficSettings(context.getApplicationContext());
        }
        return instance;
    }

    private SharedPreferences preferences;

    public TrafficSettings(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context
                .getSharedPreferences("mirilio_traffic_setting",
                        Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public int getAutoScanCount() {
        return preferences.getInt("auto_scan_count", 1);
    }
    public void setAutoScanCount(int count) {
        // commit writes synchronously before returning.
        getEditor().putInt("auto_scan_count", count).commit();
    }


}
