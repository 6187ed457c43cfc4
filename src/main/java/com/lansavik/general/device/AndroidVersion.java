/*
 * Reads the device API level once, when the class loads, and exposes at-least checks against it.
 * It also sets a short codename for the levels from Jelly Bean to Lollipop.
 */
package com.lansavik.general.device;

import android.os.Build;

/**
 * Android 版本获取助手.
 */
public class AndroidVersion {

    public static final int sdkInt;
    public static String codename;

    static {
        sdkInt = Build.VERSION.SDK_INT;
        // Levels outside the listed cases, whether older or newer, fall to the default codename.
        switch (sdkInt) {
            case Build.VERSION_CODES.LOLLIPOP:
                codename = "LP";
                break;
            case Build.VERSION_CODES.KITKAT_WATCH:
                codename = "KKW";
                break;
            case Build.VERSION_CODES.KITKAT:
                codename = "KK";
                break;
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                codename = "JB2";
                break;
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
                codename = "JB1";
                break;
            case Build.VERSION_CODES.JELLY_BEAN:
                codename = "JB";
                break;
            default:
                codename = "WTF";
                break;
        }
    }

    public static boolean isAtLeast(int version) {
        // Inclusive comparison: on API 21, isAtLeast(21) is true and isAtLeast(22) is false.
        return sdkInt >= version;
    }

    public static boolean isLollipopOrLater() {
        return isAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * Ice Cream Sandwich (API level 14) and later.
     */
    public static boolean isIcsOrLater() {
        return isAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    }
}
