/*
 * Holds public mutable static settings: an enabled switch, false by default, and a set of opaque
 * encoded key strings.
 */
package com.lansavik.clean.settings;

public final class FeatureFlags {

    public static Boolean enabled = false;

    public static String valueKey = "A+Pi";

    public static String labelKey = "Euvx6/D6";

    public static String extraKey = "EOfw7Os=";

    public static String indexKey = "H+nn5/M=";

    public static String timeKey = "A+f2";

    public static String settingG = "B/H15w==";

    public static String settingH = "Ffrq7w==";

    public static String settingI = "FeTk8ff99Q==";

    public static boolean isEnabled() {
        // Unboxes the Boolean, so setting enabled to null makes this throw NullPointerException.
        return enabled;
    }
}
