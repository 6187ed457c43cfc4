/*
 * Orders app entries by package name with String.compareTo, which compares UTF-16 character
 * values, so "Zeta" sorts before "alpha".
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.AppEntry;

import java.util.Comparator;

final class PackageNameComparator implements Comparator {
    PackageNameComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPackage((AppEntry) lhs, (AppEntry) rhs);
    }

    public int compareByPackage(AppEntry lhs, AppEntry rhs) {
        return lhs.packageName.compareTo(rhs.packageName);
    }
}
