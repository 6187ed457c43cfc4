/*
 * Orders CleanNode objects largest size first for GarbageScanner2.sortItems; the raw compare casts
 * both arguments to CleanNode.
 */
package com.lansavik.clean.garbage.item;

import com.lansavik.clean.garbage.model.CleanNode;

import java.util.Comparator;

// 按大小降序排列
class SizeComparator2 implements Comparator {
    final GarbageScanner2 scanner;

    SizeComparator2(GarbageScanner2 scanner) {
        this.scanner = scanner;
    }

    @Override
    public int compare(Object left, Object right) {
        return compareSize((CleanNode) left, (CleanNode) right);
    }

    public int compareSize(CleanNode left, CleanNode right) {
        long size1 = left.getSize();
        long size2 = right.getSize();
        // Uses relational tests rather than subtraction, so sizes far apart cannot overflow an int
        // result; equal sizes give 0.
        return size1 > size2 ? -1 : size1 < size2 ? 1 : 0;
    }
}
