package com.lansavik.clean.garbage.model;

public class CleanItem {
    public int type;
    public long size;
    public boolean selected;
    public boolean expanded = false;

    /**
     * The two constructors fill different fields. This one leaves category and node null. The node
     * constructor leaves iconRes, titleRes and type at 0.
     */
    public CleanItem(int iconRes, int titleRes, int type) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.type = type;
    }

    public CleanItem(CleanNode item, ScanStatus category) {
        this.category = category;
        node = item;
    }

    public int iconRes;
    public int titleRes;
    public ScanStatus category;
    public CleanNode node;
}
