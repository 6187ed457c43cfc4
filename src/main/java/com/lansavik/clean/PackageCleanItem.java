/*
 * Selectable cleanup entry for one installed package, built from an ItemInfo and its PkgData
 * records. The name comes from the item's key at level 1 and from its extra at any other level.
 * loadPackageInfo fills the PackageInfo and the label lazily from the first record's package name.
 * The size is set from outside.
 */
package com.lansavik.clean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mirilio.model.ItemInfo;
import com.mirilio.model.PkgData;
import com.mirilio.model.SelectableItem;

import java.util.List;

/**
 * 针对单个安装包的垃圾内容项目
 *
 */
public class PackageCleanItem extends SelectableItem {

  private String name;
  private List<PkgData> items;
  private PackageInfo packageInfo;
  private String label;
  private long size;
  public ItemInfo source;

  public PackageCleanItem(ItemInfo source, List<PkgData> records) {
    if (source.level == 1) {
      this.name = source.key;
    } else {
      this.name = source.extra;
    }
    this.items = records;
    this.source = source;
  }

  public int getItemCount() {
    // The item count is the source's flags value, or 0 when there is no source.
    return this.source != null ? this.source.flags : 0;
  }

  public String getName() {
    return this.name;
  }

  public List<PkgData> getItems() {
    return this.items;
  }

  public PkgData getFirstItem() {
    return this.items == null || this.items.isEmpty() ? null : this.items
        .get(0);
  }

  public PackageInfo getPackageInfo() {
    return packageInfo;
  }

  public String getLabel() {
    return label;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public long getSize() {
    return size;
  }

  public void loadPackageInfo(Context context) {
    if (packageInfo == null) {
      PackageManager pm = context.getPackageManager();
      PkgData item = getFirstItem();
      try {
        // An empty record list makes item null, and the resulting NullPointerException is caught
        // too. Any failure leaves packageInfo null, so the label stays unset and the next call
        // tries again.
        packageInfo = pm.getPackageInfo(item.getPkgName(), 256);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (packageInfo != null) {
        CharSequence labelSeq = packageInfo.applicationInfo.loadLabel(pm);
        if (labelSeq != null) {
          this.label = labelSeq.toString();
        } else {
          // A null label falls back to a fixed text meaning unnamed.
          this.label = "未命名";
        }
      }
    }
  }
}
