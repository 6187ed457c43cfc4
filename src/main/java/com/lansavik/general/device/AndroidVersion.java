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
        switch (sdkInt) {
            case 21:
                codename = "LP";
                break;
            case 20:
                codename = "KKW";
                break;
            case 19:
                codename = "KK";
                break;
            case 18:
                codename = "JB2";
                break;
            case 17:
                codename = "JB1";
                break;
            case 16:
                codename = "JB";
                break;
            default:
                codename = "WTF";
                break;
        }
    }

    public static boolean isAtLeast(int version) {
        return sdkInt >= version;
    }

    public static boolean isLollipopOrLater() {
        return isAtLeast(21);
    }

    /**
     * Ice Cream Sandwich (API level 14) and later.
     */
    public static boolean isIcsOrLater() {
        return isAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH);
    }
}
