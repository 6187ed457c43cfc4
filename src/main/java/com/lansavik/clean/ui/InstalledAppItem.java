/*
 * Pairs an installed package's PackageInfo with its display label; getPackageName reads the name
 * from packageInfo.
 */
package com.lansavik.clean.ui;

import android.content.pm.PackageInfo;

public class InstalledAppItem {
    PackageInfo packageInfo;
    CharSequence label;

    public String getPackageName() {
        return packageInfo.packageName;
    }
}
