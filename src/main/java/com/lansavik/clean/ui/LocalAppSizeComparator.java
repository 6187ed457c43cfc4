/*
 * Orders apps by cache size, largest first. With cacheSize values 500 and 200, the first sorts
 * before the second, and equal sizes compare as 0. Comparing with > and < instead of subtracting
 * avoids overflow on long sizes.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.LocalAppInfo;

import java.util.Comparator;

class LocalAppSizeComparator implements Comparator<LocalAppInfo> {

    final AppManagerFragment fragment;

    LocalAppSizeComparator(AppManagerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public int compare(LocalAppInfo lhs, LocalAppInfo rhs) {
        return compareBySize(lhs, rhs);
    }

    public int compareBySize(LocalAppInfo lhs, LocalAppInfo rhs) {
        if (lhs.cacheSize > rhs.cacheSize) {
            return -1;
        } else if (lhs.cacheSize < rhs.cacheSize) {
            return 1;
        } else {
            return 0;
        }
    }
}
