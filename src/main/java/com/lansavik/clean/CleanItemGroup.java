/*
 * Selectable group that collects items and keeps a running total of their sizes; subclasses may
 * supply the list through createItemList and react to each add through onItemAdded.
 */
package com.lansavik.clean;

import com.mirilio.model.NamedItem;
import com.mirilio.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public abstract class CleanItemGroup<T extends NamedItem> extends SelectableItem
    { 

  private long totalSize;
  private List<T> items;
  
  public CleanItemGroup() {
    this.totalSize = 0;
    // createItemList runs from inside the constructor, so an override runs before the subclass's
    // own fields are initialized.
    this.items = createItemList();
  }
  
  protected List<T> createItemList() {
    return new ArrayList<T>();
  }
  
  public List<T> getItems() {
    return this.items;
  }
  
  public void addItem(T item) {
    // Null items are ignored; the same item added twice is stored twice and counted twice.
    if (item != null) {
      this.items.add(item);
      accumulateSize(item);
      onItemAdded(item);
    }
  }
  
  protected void onItemAdded(T item) {
    
  }
  
  protected void accumulateSize(T item) {
    // -128 表示无效大小，不计入总大小
    if (item.size != -128L) {
      this.totalSize += item.size;
    }
  }

  public long getTotalSize() {
    return this.totalSize;
  }
}
