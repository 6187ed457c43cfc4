/*
 * Holds one scan-category row: id, title, summary, icon state and sort fields. Items order by
 * priority alone, highest first; sortOrder plays no part in the comparison.
 */
package com.lansavik.clean.garbage.ui;

class GarbageItem implements Comparable {

    final CleanSimpleGarbageFragment fragment;

    public int id;
    public String title;
    public String summary;
    public  int sortOrder;
    public int priority;
    public int state;

    public GarbageItem(CleanSimpleGarbageFragment fragment, int sortOrder, String title, String summary, int id, int state) {
        this.fragment = fragment;
        // Priority starts at 0. ItemStatusListener later raises it to 1 or 2.
        priority = 0;
        this.sortOrder = sortOrder;
        this.title = title;
        this.summary = summary;
        this.id = id;
        this.state = state;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without checking, so comparing with any other type throws ClassCastException.
        return comparePriority((GarbageItem) o);
    }

    public int comparePriority(GarbageItem that) {
        // Higher priority sorts first, e.g. 2 before 1 before 0. Equal priorities compare as 0.
        return Integer.compare(that.priority, priority);
    }
}
