/*
 * Orders AutoStartItem objects so that items with enabled false come before enabled ones.
 */
package com.lansavik.clean.helper;

import com.lansavik.clean.model.AutoStartItem;

import java.util.Comparator;

final class EnabledComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((AutoStartItem) lhs, (AutoStartItem) rhs);
    }
    
    public int compareItems(AutoStartItem lhs, AutoStartItem rhs) {
        // Equal states give 0; lhs disabled and rhs enabled gives -1, and the reverse gives 1.
        return lhs.enabled == rhs.enabled ? 0 : rhs.enabled ? -1 : 1;
    }
}
