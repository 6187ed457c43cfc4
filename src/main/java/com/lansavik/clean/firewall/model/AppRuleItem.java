package com.lansavik.clean.firewall.model;

import android.content.pm.ApplicationInfo;

/**
 * One app in the firewall list and its block state per network. Sorted by initial letter, then
 * by name.
 */
public class AppRuleItem implements Comparable<AppRuleItem> {

    public ApplicationInfo appInfo;

    public String appName;

    public String packageName;

    public int uid;

    public boolean dataBlocked;

    public boolean wifiBlocked;

    public String initialLetter;

    @Override
    public int compareTo(AppRuleItem another) {
        int c = compare(initialLetter, another.initialLetter);
        return c != 0 ? c : compare(appName, another.appName);
    }

    private static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : a.compareToIgnoreCase(b);
    }
}
