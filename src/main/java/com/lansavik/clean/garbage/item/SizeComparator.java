/*
 * Comparator that orders CleanNode objects largest size first, used by GarbageScanner.sortItems.
 */
package com.lansavik.clean.garbage.item;

import com.lansavik.clean.garbage.model.CleanNode;

import java.util.Comparator;

class SizeComparator implements Comparator {

    final GarbageScanner owner;

    SizeComparator(GarbageScanner scanner) {
        owner = scanner;
    }

    @Override
    public int compare(Object left, Object right) {
        return compareBySize((CleanNode) left, (CleanNode) right);
    }

    public int compareBySize(CleanNode left, CleanNode right) {
        long a = left.getSize();
        long b = right.getSize();
        // For example, sizes 5 and 3 give -1, so 5 sorts first; equal sizes give 0.
        return a <= b ? a >= b ? 0 : 1 : -1;
    }
}
