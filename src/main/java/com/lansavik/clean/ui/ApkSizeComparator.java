/*
 * Orders APK file entries by size, largest first.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.ApkFileInfo;

import java.util.Comparator;

final class ApkSizeComparator implements Comparator {
    ApkSizeComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySize((ApkFileInfo) lhs, (ApkFileInfo) rhs);
    }

    public int compareBySize(ApkFileInfo lhs, ApkFileInfo rhs) {
        // Compares the long sizes directly instead of subtracting them; for example, 900 against
        // 300 gives -1, so the 900-byte file sorts first.
        return lhs.size > rhs.size ? -1 : lhs.size < rhs.size ? 1 : 0;
    }
}
