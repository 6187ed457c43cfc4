// Stand-in for the antivirus engine SDK's virus-name helper (com.cyroza.engine.util). Names read
// "Family/Platform.Type.Variant[behaviour,...]"; a name in another form is shown whole.
package com.cyroza.engine.util;

public final class AppLabelUtils {
    private AppLabelUtils() {
    }

    /** The behaviours in the brackets, or "" when there are none. */
    public static String parseBehavior(String virusName) {
        if (virusName == null) {
            return "";
        }
        int open = virusName.lastIndexOf('[');
        int close = virusName.lastIndexOf(']');
        return open >= 0 && close > open ? virusName.substring(open + 1, close) : "";
    }

    /** The name without its behaviour brackets. */
    public static String formatVirusName(String virusName) {
        if (virusName == null) {
            return "";
        }
        int open = virusName.lastIndexOf('[');
        return open > 0 ? virusName.substring(0, open) : virusName;
    }
}
