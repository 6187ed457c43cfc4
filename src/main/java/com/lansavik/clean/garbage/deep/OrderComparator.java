/*
 * Orders clean-list items by ascending count: counts 2 and 5 give -3, so the smaller count comes
 * first.
 */
package com.lansavik.clean.garbage.deep;

import java.util.Comparator;

class OrderComparator implements Comparator<CleanListItem> {
    final ExpandableTree graph;

    OrderComparator(ExpandableTree graph) {
        this.graph = graph;
    }

    @Override
    public int compare(CleanListItem left, CleanListItem right) {
        return left.count - right.count;
    }
}
