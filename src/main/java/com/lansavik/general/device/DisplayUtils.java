/*
 * Caches screen metrics in static fields on the first init call and converts dp to pixels from the
 * cached density. init must run before dpToPx, which throws IllegalStateException otherwise. The
 * public fields simply stay 0 until then.
 */
package com.lansavik.general.device;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * 获取设备屏幕信息
 */
public class DisplayUtils {

    public static int widthPixels;
    public static int heightPixels;
    public static int widthDp;
    public static int heightDp;
    public static float density;
    private static boolean initialized;
    private static boolean hasNoMenuKey;

    /**
     * 获取基本的显示屏信息，如密度、宽、高等
     */
    public static void init(Context context) {
        // Later calls are ignored even with another context, and a null context leaves the class
        // uninitialized.
        if (initialized || context == null) return;
        initialized = true;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        density = dm.density;
        // Truncates: 1080 pixels at density 3.0 gives 360 dp, and 1000 pixels at 1.5 gives 666.
        widthDp = (int)(widthPixels / dm.density);
        heightDp = (int)(heightPixels / dm.density);

        final boolean hasPermanentMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(context));
        //noinspection ConstantConditions
        final boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasPermanentMenuKey && !hasBackKey) {
            hasNoMenuKey = true;
        }
    }

    /**
     * Converts dp units to pixel units
     */
    public static int dpToPx(float dp) {
        checkInitialized();
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.
        return Math.round(density * dp);
    }

    public static int getWidthPixels() {
        // Does not check init and returns 0 before it.
        return widthPixels;
    }

    private static void checkInitialized() {
        if (!initialized) throw new IllegalStateException("localDisplay not initialed");
    }
}
