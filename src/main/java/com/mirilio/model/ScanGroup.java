/*
 * Titled group of ItemInfo entries with a last-update stamp.
 */
package com.mirilio.model;

import java.util.ArrayList;
import java.util.List;

public class ScanGroup {
    private long lastUpdate;
    private String title;
    private List<ItemInfo> items;

    public List<ItemInfo> getItems() {
        return items;
    }

    /**
     * Creates the list on the first call, so getItems returns null until then and afterwards
     * returns that same live list. A null argument throws from addAll.
     */
    public void addItems(List<ItemInfo> items) {
        if (this.items == null)
            this.items = new ArrayList<ItemInfo>();
        this.items.addAll(items);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
