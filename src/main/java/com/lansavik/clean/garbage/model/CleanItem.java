package com.lansavik.clean.garbage.model;

public class CleanItem {
    public int count;
    public long size;
    public boolean selected;
    public boolean expanded = false;

    /**
     * The two constructors fill different fields. This one leaves category and node null. The node
     * constructor leaves the indices and count at 0.
     */
    public CleanItem(int group, int child, int count) {
        this.groupIndex = group;
        this.childIndex = child;
        this.count = count;
    }

    public CleanItem(CleanNode item, ScanStatus category) {
        this.category = category;
        node = item;
    }

    public int groupIndex;
    public int childIndex;
    public ScanStatus category;
    public CleanNode node;
}
