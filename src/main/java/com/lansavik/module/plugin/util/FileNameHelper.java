package com.lansavik.module.plugin.util;

/**
 * Splits a file name at its last dot.
 */
public final class FileNameHelper {
    private FileNameHelper() {
    }

    /**
     * "a.b.apk" gives "apk"; a name without a dot gives "".
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * "a.b.apk" gives "a.b"; a name without a dot is returned whole.
     */
    public static String getBaseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(0, dot) : name;
    }
}
