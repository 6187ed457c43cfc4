/*
 * Orders app entries so that enabled apps come before disabled ones and leaves entries with the
 * same state tied.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.AppEntry;

import java.util.Comparator;

final class EnabledFirstComparator implements Comparator {
    EnabledFirstComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareEnabledFirst((AppEntry) lhs, (AppEntry) rhs);
    }

    public int compareEnabledFirst(AppEntry lhs, AppEntry rhs) {
        boolean enabled1 = lhs.isEnabled();
        boolean enabled2 = rhs.isEnabled();
        if (enabled1 != enabled2) {
            // Reached only when the states differ, so enabled1 alone decides: true gives -1 and
            // false gives 1.
            return enabled1 ? -1 : enabled2 ? 1 : 0;
        }
        return 0;
    }
}
