/*
 * One app found by the running-process scan. ScanTask fills it, and the cleaning and removal code
 * reads it. It pairs the cache target to clean with the app's label, its ApplicationInfo, the
 * memory size counted for it and its selection flag.
 */
package com.lansavik.speedup;

import android.content.pm.ApplicationInfo;

import com.lansavik.clean.AppCacheTarget;

public class AppScanItem {
    /**
     * The target handed to CleanSelectedTask when this item is selected.
     */
    public AppCacheTarget cleanItem;
    /**
     * Stays null when the package lookup failed or when loading the label threw.
     */
    public CharSequence label;
    /**
     * Null when the package manager does not know the package name.
     */
    ApplicationInfo appInfo;
    long size;
    boolean selected = false;

    AppScanItem() {}

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
