/*
 * One row of scan results: icon and title resource ids, a path, an entry count, the task type code
 * it came from, an ItemType, and check and selection flags. PrivacyScanner fills it in, and
 * getters and setters sit next to public fields.
 */
package com.lansavik.clean.checklist;

import android.graphics.drawable.Drawable;

/**
 * 扫描结果项
 */
public class ScanItem {

    public int iconRes;
    public int titleRes;
    /**
     * Holds either a real parent directory or a localized label, depending on the source.
     */
    public String path;
    public int count;
    /**
     * The type code of the task that produced this item, for example 9 for browser history, 16 for
     * SMS or 17 for call log.
     */
    public int category;
    private ItemType type;
    public Drawable icon;
    /**
     * Defaults to false; only the browser item is created checked.
     */
    public boolean checked = false;
    public boolean selected;

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
