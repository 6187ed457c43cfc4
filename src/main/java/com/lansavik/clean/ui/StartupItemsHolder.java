/*
 * Collects the startup items of one scan into an enabled list and a disabled list.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.AutoStartItem;

import java.util.ArrayList;
import java.util.List;

public class StartupItemsHolder {
    /**
     * 32 is only an initial capacity; the lists grow as needed.
     */
    private List<AutoStartItem> disabledItems = new ArrayList(32);
    private List<AutoStartItem> enabledItems = new ArrayList(32);

    StartupItemsHolder() {
    }

    /**
     * Returns the list held by the holder itself, so changes a caller makes show up here.
     */
    public List<AutoStartItem> getEnabledItems() {
        return this.enabledItems;
    }

    public List<AutoStartItem> getDisabledItems() {
        return this.disabledItems;
    }

    public void addEnabledItem(AutoStartItem item) {
        this.enabledItems.add(item);
    }

    public void addDisabledItem(AutoStartItem item) {
        this.disabledItems.add(item);
    }

    /**
     * Empties both lists so the holder can be filled again.
     */
    public void clear() {
        this.enabledItems.clear();
        this.disabledItems.clear();
    }
}
