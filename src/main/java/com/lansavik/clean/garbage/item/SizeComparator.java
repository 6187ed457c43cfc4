package com.lansavik.clean.garbage.item;

import com.lansavik.clean.garbage.model.CleanNode;

import java.util.Comparator;

/**
 * Orders nodes by size, largest first; for example, sizes 5 and 3 compare as -1, so 5 comes first.
 */
class SizeComparator implements Comparator {

    final GarbageScanner owner;

    SizeComparator(GarbageScanner scanner) {
        owner = scanner;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareBySize((CleanNode) obj, (CleanNode) obj1);
    }

    public int compareBySize(CleanNode node, CleanNode node1) {
        long a = node.getSize();
        long b = node1.getSize();
        return a <= b ? a >= b ? 0 : 1 : -1;
    }
}
