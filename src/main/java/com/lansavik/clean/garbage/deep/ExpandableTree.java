/*
 * Keeps a two-level list of group items and their children for an expandable display, tracking
 * collapsed groups in a separate list. getVisibleItems flattens the children of expanded groups.
 * getSortedItems orders groups by count and places each group before its children when it is
 * expanded. Both results are cached and rebuilt whenever a cache is absent or the dirty flag is
 * set. addChild, removeChild, collapse and expand set that flag, and collapse and expand also
 * patch the cached lists in place.
 */
package com.lansavik.clean.garbage.deep;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExpandableTree implements TreeModel<CleanListItem> {

    @NonNull
    Map<CleanListItem, List<CleanListItem>> children = new HashMap<>(2);

    /**
     * Collapsed groups, matched with equals; a group absent from this list counts as expanded.
     */
    List<CleanListItem> collapsed = new ArrayList<>(2);
    List<CleanListItem> sortedCache;
    List<CleanListItem> visibleCache;

    boolean dirty = false;

    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public List<CleanListItem> getRoots() {
        return new ArrayList<>(children.keySet());
    }

    @Override
    public List<CleanListItem> getChildren(CleanListItem groupItem) {
        // Returns the stored list itself, or null for an unknown group.
        return children.get(groupItem);
    }

    @Override
    public List<CleanListItem> getVisibleItems() {
        if (visibleCache == null || dirty) {
            List<CleanListItem> list = new ArrayList<>();
            // Group items themselves are left out here; only children of expanded groups appear.
            for (CleanListItem item : children.keySet()) {
                if (!isCollapsed(item)) {
                    list.addAll(children.get(item));
                }
            }

            visibleCache = list;
        }

        return visibleCache;
    }

    @Override
    public List<CleanListItem> getSortedItems() {
        if (sortedCache == null || dirty) {
            List<CleanListItem> keys = getRoots();
            // Sorts groups by ascending count. Groups with counts 3 and 1 come out count-1 first,
            // each followed by its children unless collapsed.
            Collections.sort(keys, new OrderComparator(this));
            List<CleanListItem> list = new ArrayList<>();
            for (CleanListItem item : keys) {
                list.add(item);

                if (!isCollapsed(item)) {
                    list.addAll(children.get(item));
                }
            }

            sortedCache = list;
        }

        return sortedCache;
    }

    public void addChild(CleanListItem gi, CleanListItem child) {
        List<CleanListItem> list = children.get(gi);
        if (!children.containsKey(gi) || list == null || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(child);
            children.put(gi, list);
        } else {
            list.add(child);
        }

        dirty = true;
    }

    @Override
    public boolean removeChild(CleanListItem key, CleanListItem child) {
        boolean removed = false;
        List<CleanListItem> list = children.get(key);
        if (list != null && !list.isEmpty()) {
            removed = list.remove(child);
            // Dropping the last child also drops the group, so an emptied group disappears from
            // getRoots and isEmpty.
            if (list.isEmpty()) {
                children.remove(key);
            }
            dirty |= removed;
        }

        return removed;
    }

    @Override
    public CleanListItem findParent(CleanListItem child) {
        if (isEmpty()) {
            return null;
        }

        for (CleanListItem gi : getRoots()) {
            if (children.get(gi).contains(child)) {
                return gi;
            }
        }

        return null;
    }

    public void collapse(CleanListItem item) {
        collapsed.add(item);
        dirty = true;
        // Patches the caches directly, so both getSortedItems and getVisibleItems must have run
        // before a collapse.
        sortedCache.removeAll(getChildren(item));
        visibleCache.removeAll(getChildren(item));
    }

    public void expand(CleanListItem item) {
        if (collapsed.remove(item)) {
            dirty = true;
            // Children go right after their group in the sorted list; a group at index 2 gets its
            // children from index 3 onward. The visible list simply appends them.
            int indexGroupItem = sortedCache.indexOf(item);
            sortedCache.addAll(indexGroupItem + 1, getChildren(item));
            visibleCache.addAll(getChildren(item));
        }
    }

    @Override
    public boolean toggle(CleanListItem item) {
        if (isCollapsed(item)) {
            expand(item);
        } else {
            collapse(item);
        }

        // Reports the new state: true means the group is now collapsed.
        return isCollapsed(item);
    }

    @Override
    public boolean isExpanded(CleanListItem o) {
        return !isCollapsed(o);
    }

    private boolean isCollapsed(CleanListItem item) {
        return collapsed.contains(item);
    }
}
