/*
 * Orders app entries by cleanedBytes, largest first.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.AppEntry;

import java.util.Comparator;

final class SizeDescComparator implements Comparator {
    SizeDescComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySize((AppEntry) lhs, (AppEntry) rhs);
    }

    public int compareBySize(AppEntry lhs, AppEntry rhs) {
        long size1 = lhs.cleanedBytes;
        long size2 = rhs.cleanedBytes;
        // For example, 2048 against 512 gives -1, 512 against 2048 gives 1, and equal sizes give
        // 0.
        if (size1 <= size2) {
            return size1 < size2 ? 1 : 0;
        }
        return -1;
    }
}
