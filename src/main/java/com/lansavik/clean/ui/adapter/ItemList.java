/*
 * Collects ItemModel entries in order and hands out the backing list itself, so later adds also
 * change any list already given out.
 */
package com.lansavik.clean.ui.adapter;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    protected List<ItemModel> items = new ArrayList<ItemModel>();

    public void add(@Nullable ItemModel item) {
        items.add(item);
    }

    public List<ItemModel> getItems() {
        return items;
    }

}
