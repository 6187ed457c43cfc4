/*
 * Comparator that orders AutoStartItem objects by packageName using a Collator for the default
 * locale.
 */
package com.lansavik.clean.helper;

import com.lansavik.clean.model.AutoStartItem;

import java.text.Collator;
import java.util.Comparator;

public class LabelComparator implements Comparator {
    private final Collator collator;

    public LabelComparator() {
        // Created once and reused by every compare call.
        collator = Collator.getInstance();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Casts both arguments, so passing anything other than AutoStartItem throws
        // ClassCastException.
        return comparePackageNames((AutoStartItem) lhs, (AutoStartItem) rhs);
    }

    public int comparePackageNames(AutoStartItem lhs, AutoStartItem rhs) {
        return collator.compare(lhs.packageName, rhs.packageName);
    }
}
