/*
 * Holds one package's garbage summary as filled in by LoadAppListTask; items stays null unless
 * that task keeps items.
 */
package com.lansavik.clean.garbage.deep;

import android.net.Uri;

import com.lansavik.clean.PackageCleanItem;

import java.util.ArrayList;

public class AppGarbageInfo {

    public String packageName;
    public String label;
    public long size;
    public int percent;
    public Uri iconUri;

    public ArrayList<PackageCleanItem> items;
}
