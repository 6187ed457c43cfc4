/*
 * Orders large-file items by size, largest first: sizes 10, 30 and 20 sort as 30, 20, 10.
 */
package com.lansavik.clean.garbage.deep;

import java.util.Comparator;

class FileSizeDescComparator implements Comparator<ApkFileItem> {
    final BigFileCard owner;

    FileSizeDescComparator(BigFileCard owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ApkFileItem lhs, ApkFileItem rhs) {
        return lhs.fileInfo.size > rhs.fileInfo.size ? -1
                : lhs.fileInfo.size < rhs.fileInfo.size ? 1 : 0;
    }
}
