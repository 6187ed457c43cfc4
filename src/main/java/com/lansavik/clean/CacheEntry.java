/*
 * Resolves a rule key to existing files and totals their disk usage. refresh asks the
 * CacheRuleSource for the ScanGroup under the key. It keeps the paths whose items have flags 1 and
 * level 1 and that exist. It then names the entry and the group from the path found by the group's
 * last-update id, and sums the disk usage of the kept files.
 */
package com.lansavik.clean;

import com.lansavik.clean.util2.FileUtils;
import com.lansavik.general.storage.DebugLog;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.ScanGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheEntry {
  
  private final String key;
  private String name;
  private long size;
  private List<File> files;
  private CacheRuleSource source;
  
  public CacheEntry(String key, CacheRuleSource source) {
    this.key = key;
    this.source = source;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getName() {
    return this.name;
  }
  
  public String getKey() {
    return this.key;
  }
  
  public List<File> getFiles() {
    return this.files;
  }
  
  public long getSize() {
    return this.size;
  }
  
  public void refresh() {
    // The size is zeroed first, so it reads 0 if loadFiles throws; files stays null when there is
    // no source, no group or no items.
    this.size = 0;
    this.files = loadFiles();
    this.size = sumFileSizes(this.files);
  }

  private List<File> loadFiles() {
    List<File> files = null;
    
    if (this.source != null) {
      ScanGroup group = this.source.findRule(key);
      List<ItemInfo> items = group != null ? group.getItems() : null;
      if (items != null && !items.isEmpty()) {
        files = new ArrayList<File>(items.size());
        for (ItemInfo item : items) {
          File file = new File(item.key);
          if (DebugLog.isEnabled()) {
            DebugLog.getLogger().log("checking -- " + file + " -- " + item.category);
          }
          // Example: an item with level 2 is skipped even when its file exists.
          if (file != null && item.flags == 1 && item.level == 1 && file.exists()) {
            files.add(file);
          }
        }
        // The name is set only when at least one file was kept, so an entry with no existing files
        // keeps its previous name.
        if (!files.isEmpty()) {
          String path = this.source.findPathById(group.getLastUpdate());
          group.setTitle(path);
          this.setName(path);
        }
      }
    }
    return files;
  }
  
  private long sumFileSizes(List<File> files) {
    long size = 0;
    if (files != null) {
      for (File file : files) {
        try {
          if (file.exists()) {
            size += FileUtils.getDiskUsage(file.getAbsolutePath());
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
    return size;
  }
}
