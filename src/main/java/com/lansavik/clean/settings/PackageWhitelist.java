/*
 * Answers whether a package name is in a fixed, one-entry set built in the static initializer.
 */
package com.lansavik.clean.settings;

import android.text.TextUtils;

import java.util.HashSet;

public final class PackageWhitelist {
    private static final HashSet<String> whitelistedPackages = new HashSet<>();

    static {
        whitelistedPackages.add("com.lansavik.onelocker");
    }

    /**
     * 获取是否是白名单应用
     *
     * @return true 是
     * false 否
     */
    public static boolean isWhitelisted(final String packageName) {
        // Null or empty names return false without touching the set.
        if (!TextUtils.isEmpty(packageName)) {
            return whitelistedPackages.contains(packageName);
        }
        return false;
    }
}
