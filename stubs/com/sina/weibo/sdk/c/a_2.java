// Stands in for the Weibo SDK's preferences holder: one stored string.
package com.sina.weibo.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {

    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The stored value, "" when none. */
    public String a() {
        return prefs.getString("value", "");
    }

    public void a(String value) {
        prefs.edit().putString("value", value).apply();
    }
}
