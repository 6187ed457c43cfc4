/*
 * Plain data holder for a list item; its type is what ItemAdapter reports as the view type and
 * uses to pick a holder factory.
 */
package com.lansavik.clean.ui.adapter;

public class ItemModel {
    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
