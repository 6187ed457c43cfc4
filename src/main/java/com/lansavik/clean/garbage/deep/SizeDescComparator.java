/*
 * Orders AppGarbageInfo entries by size, largest first; equal sizes compare as 0.
 */
package com.lansavik.clean.garbage.deep;

import java.util.Comparator;

class SizeDescComparator implements Comparator {
    final AppGarbageFragment owner;

    SizeDescComparator(AppGarbageFragment owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareSize((AppGarbageInfo)first, (AppGarbageInfo)second);
    }

    public int compareSize(AppGarbageInfo first, AppGarbageInfo second) {
        // Explicit comparison rather than subtraction avoids long overflow and truncation to int.
        // For example, sizes 10 and 20 give 1, so 20 sorts first.
        return first.size < second.size?1:(first.size > second.size? -1 : 0);
    }
}
