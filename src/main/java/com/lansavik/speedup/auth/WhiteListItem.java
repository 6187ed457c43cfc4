/*
 * Pairs an installed package with its display label for the add screen's list.
 */
package com.lansavik.speedup.auth;

import android.content.pm.PackageInfo;

public class WhiteListItem {
    CharSequence label;
    PackageInfo packageInfo;

    public String getPackageName() {
        // Requires packageInfo to be set; LoadInstalledAppsTask sets it before adding the item.
        return packageInfo.packageName;
    }
}
