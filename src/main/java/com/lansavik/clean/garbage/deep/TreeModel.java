/*
 * Contract for a grouped list with expandable groups, which ExpandableTree implements over
 * clean-list items.
 */
package com.lansavik.clean.garbage.deep;

import java.util.List;

interface TreeModel<I> {

    List<I> getRoots();

    List<I> getChildren(I item);

    List<I> getVisibleItems();

    List<I> getSortedItems();

    boolean removeChild(I key, I child);

    I findParent(I child);

    boolean toggle(I key);

    boolean isExpanded(I item);
}
