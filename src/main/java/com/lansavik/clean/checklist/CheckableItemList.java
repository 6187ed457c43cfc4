/*
 * Pairs a GroupInfo owner with a list of ScanItem entries and forwards add, remove, count and
 * lookup calls to that list, which it keeps by reference, so changes are shared with any other
 * holder of it.
 */
package com.lansavik.clean.checklist;

import java.util.List;

public class CheckableItemList {
	
    private GroupInfo owner;

    private List<ScanItem> items;

    public CheckableItemList(GroupInfo owner, List<ScanItem> items) {
        this.owner = owner;
        this.items = items;
    }

    public void addItem(ScanItem item) {
        items.add(item);
    }

    public void removeItem(ScanItem item) {
        items.remove(item);
    }

    /**
     * Passing an int selects List.remove(int), removing by index, while removeItem calls
     * remove(Object).
     */
    public void removeItemAt(int index) {
        items.remove(index);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Unlike getCount, a null list gives 0 here instead of throwing.
     */
    public int getCountOrZero() {
        return items != null ? items.size() : 0;
    }

    public ScanItem getItem(int index) {
        return items.get(index);
    }

    public GroupInfo getOwner() {
        return owner;
    }

    public void setOwner(GroupInfo owner) {
        this.owner = owner;
    }

    public List<ScanItem> getItems() {
        return items;
    }

    public void setItems(List<ScanItem> items) {
        this.items = items;
    }
}
