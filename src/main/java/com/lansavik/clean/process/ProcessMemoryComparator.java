/*
 * Orders processes by memory, largest first: 1 is returned when lhs is smaller, so e.g. 300 sorts
 * before 200, and equal sizes compare as 0.
 */
package com.lansavik.clean.process;

import java.util.Comparator;

final class ProcessMemoryComparator implements Comparator<ProcessItem> {

    @Override
    public int compare(ProcessItem lhs, ProcessItem rhs) {
        return compareMemory(lhs, rhs);
    }

    public int compareMemory(ProcessItem lhs, ProcessItem rhs) {
        if (lhs.memory != rhs.memory) {
            return lhs.memory < rhs.memory ? 1 : -1;
        } else {
            return 0;
        }
    }
};
