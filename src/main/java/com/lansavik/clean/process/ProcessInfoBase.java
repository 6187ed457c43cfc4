/*
 * Common fields for a running process or service: its ids, the package it resolved to and a label.
 */
package com.lansavik.clean.process;

import android.content.pm.PackageItemInfo;

public class ProcessInfoBase {
    public int pid;
    public int uid;
    public PackageItemInfo packageItem;
    public String label;

    /**
     * Null until a package has been resolved, e.g. by ProcessItem.loadLabel.
     */
    public String getPackageName() {
        return packageItem != null ? packageItem.packageName : null;
    }
}
