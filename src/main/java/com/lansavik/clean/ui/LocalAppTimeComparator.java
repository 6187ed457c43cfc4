/*
 * Orders apps by dataSize, largest first. After the frequency step of the app list sort, dataSize
 * holds the install age in milliseconds, so older installs come first. Equal values compare as 0.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.LocalAppInfo;

import java.util.Comparator;

class LocalAppTimeComparator implements Comparator<LocalAppInfo> {

    final AppManagerFragment fragment;

    LocalAppTimeComparator(AppManagerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public int compare(LocalAppInfo lhs, LocalAppInfo rhs) {
        return compareByTime(lhs, rhs);
    }

    public int compareByTime(LocalAppInfo lhs, LocalAppInfo rhs) {
    	if (lhs.dataSize > rhs.dataSize) {
            return -1;
        } else if (lhs.dataSize < rhs.dataSize) {
            return 1;
        } else {
            return 0;
        }
    }
}
