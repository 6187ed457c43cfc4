// Stands in for the Umeng analytics SDK: MobclickAgent under its obfuscated names.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class b_2 {

    private b_2() {
    }

    /** onPageStart */
    public static void a(String page) {
        MobclickAgent.onPageStart(page);
    }

    /** onPageEnd */
    public static void b(String page) {
        MobclickAgent.onPageEnd(page);
    }

    /** onPause */
    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }

    /** onResume */
    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    /** onKillProcess */
    public static void c(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    /** updateOnlineConfig */
    public static void d(Context context) {
        MobclickAgent.updateOnlineConfig(context);
    }
}
