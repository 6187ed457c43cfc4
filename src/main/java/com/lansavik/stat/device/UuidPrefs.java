/*
 * Keeps the device id in a private SharedPreferences file under one key.
 */
package com.lansavik.stat.device;

import android.content.Context;
import android.content.SharedPreferences;

public class UuidPrefs {

    public static void saveUuid(Context appContext, String uuid) {
        SharedPreferences preferences = appContext.getSharedPreferences("st__pref",
                Context.MODE_PRIVATE);
        // apply writes to disk in the background, so a crash right after this call may lose the
        // value.
        preferences.edit().putString("uuid", uuid).apply();
    }

    public static String loadUuid(Context appContext) {
        SharedPreferences preferences = appContext.getSharedPreferences("st__pref",
                Context.MODE_PRIVATE);
        // Returns null when nothing has been saved yet.
        return preferences.getString("uuid", null);
    }
}
