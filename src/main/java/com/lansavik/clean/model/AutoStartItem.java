/*
 * Represents one app in an auto-start list, built from a ResolveInfo, from a ready icon, package
 * and label, or from JSON through fromJson, which sets only packageName and disableRate. getLabel
 * and getIcon read from resolveInfo on first use and cache the result, so an item built without a
 * ResolveInfo needs its label and icon given through the four-argument constructor. toJson and
 * toJsonArray turn items into JSON, and fromJson and fromJsonArray rebuild them; both list methods
 * drop entries that come out null.
 */
package com.lansavik.clean.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoStartItem {

    public ResolveInfo resolveInfo;

    public List<ResolveInfo> resolveInfos;

    public String packageName;

    public boolean system;

    public int sortKey;

    public boolean enabled;
    public boolean flagJ;

    private Drawable icon;
    private String label;
    private boolean checked = false;
    public int disableRate;

    public AutoStartItem() {
    }

    public AutoStartItem(ResolveInfo resolveInfo, int sortKey) {
        this.resolveInfo = resolveInfo;
        // intern() makes every item for the same package share one String instance.
        packageName = this.resolveInfo.activityInfo.packageName.intern();
        // Tests only the FLAG_SYSTEM bit, so other bits set in flags leave the result unchanged.
        system = ((this.resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        this.sortKey = sortKey;
    }

    public AutoStartItem(Drawable icon, String pkg, String label, int sortKey) {
        this.icon = icon;
        this.packageName = pkg;
        this.label = label;
        this.sortKey = sortKey;
    }

    public String getLabel(PackageManager pm) {
        // The label is loaded once and cached, so a later call with a different PackageManager
        // still returns the first result. With no label given, this path needs a non-null
        // resolveInfo.
        if (label == null) {
            label = resolveInfo.loadLabel(pm).toString();
        }
        return label;
    }

    public Drawable getIcon(PackageManager pm) {
        // Same caching as getLabel: the first loaded icon is kept and returned from then on.
        if (icon == null) {
            icon = resolveInfo.loadIcon(pm);
        }
        return icon;
    }

    /**
     * True as soon as resolveInfos holds a single entry; resolveInfo itself is not counted.
     */
    public boolean hasMultipleReceivers() {
        return resolveInfos != null && !resolveInfos.isEmpty();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only "pkg" is written, while fromJson also reads "percent". An item with disableRate 40 comes
     * back with disableRate 0 after a round trip, and sortKey, system and checked are lost too.
     */
    public static JSONObject toJson(AutoStartItem item) {
        // A null item gives null, which toJsonArray then leaves out of the array.
        if (item != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("pkg", item.packageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
        return null;
    }

    /**
     * A null list gives null and an empty list an empty array; null elements are skipped, so the
     * list [a, null, b] gives two objects.
     */
    public static JSONArray toJsonArray(List<AutoStartItem> items) {
        if (items != null) {
            JSONArray array = new JSONArray();

            for (AutoStartItem item : items) {
                JSONObject json = toJson(item);
                if (json != null) {
                    array.put(json);
                }
            }
            return array;
        }
        return null;
    }

    public static AutoStartItem fromJson(JSONObject json) {
        if (json != null) {
            // A missing "pkg" leaves packageName null and a missing "percent" gives 0. Because the
            // no-argument constructor is used, resolveInfo stays null, and system, enabled and
            // checked stay false.
            String pkg = json.optString("pkg", null);
            int percent = json.optInt("percent", 0);
            AutoStartItem item = new AutoStartItem();
            item.packageName = pkg;
            item.disableRate = percent;
            return item;
        }
        return null;
    }

    public static List<AutoStartItem> fromJsonArray(JSONArray data) {
        if (data != null) {
            int count = data.length();
            // A null array gives null and an empty array an empty list.
            List<AutoStartItem> items = new ArrayList<AutoStartItem>(count + 1);
            for (int i = 0; i < count; i++) {
                AutoStartItem item = null;
                try {
                    // getJSONObject throws for an element that is not an object. The exception is
                    // logged, item stays null and that element is skipped, so [obj, 5, obj] yields
                    // two items.
                    item = fromJson(data.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    items.add(item);
                }
            }
            return items;
        }
        return null;
    }
}
