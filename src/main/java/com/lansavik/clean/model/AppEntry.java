/*
 * Holds per-package facts for the cleaning feature and converts them to and from JSON. An entry
 * built from an installed PackageInfo gets its label and enabled state once loadInfo is called
 * with a PackageManager; one built by fromJson gets only a package name, system flag and clean
 * level. The outgoing JSON instead carries package name, version code and signature digest, so the
 * two formats do not round-trip.
 */
package com.lansavik.clean.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEntry {

    public PackageInfo packageInfo;
    public String packageName;
    public String signatureMd5;
    private String label;
    public boolean system;
    public int versionCode;
    public boolean enabledFlag;
    private Boolean enabledOverride;
    private long dataSize;
    public CleanLevel level;

    public long cleanedBytes;

    public AppEntry() {

        level = CleanLevel.UNKOWN;
        cleanedBytes = 0l;
        enabledFlag = true;
        enabledOverride = null;
    }

    public AppEntry(PackageInfo packageInfo) {

        this();
        this.packageInfo = packageInfo;
        packageName = packageInfo.packageName;
        versionCode = packageInfo.versionCode;
    }

    public void setDataSize(long dataSize) {

        this.dataSize = dataSize;
    }

    public long getDataSize() {

        return dataSize;
    }

    public String getLabel() {

        return label;
    }

    public boolean isEnabled() {

        // An override from setEnabledOverride wins; otherwise the flag set by loadInfo and, when a
        // PackageInfo exists, its applicationInfo.enabled must both be true.
        return enabledOverride != null ? enabledOverride.booleanValue() : enabledFlag && (packageInfo == null || packageInfo.applicationInfo.enabled);
    }

    public void setEnabledOverride(Boolean enabled) {

        enabledOverride = enabled;
    }

    public void loadInfo(PackageManager packageManager) {

        // Needs packageInfo, so call this only on entries made by the PackageInfo constructor.
        CharSequence appLabel = packageInfo.applicationInfo.loadLabel(packageManager);
        if (appLabel != null) {
            label = appLabel.toString();
        }
        try {
            // Any setting other than DISABLED, including the default state, counts as enabled; if
            // the call throws IllegalArgumentException the previous flag is kept.
            enabledFlag = packageManager.getApplicationEnabledSetting(packageName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        } catch (IllegalArgumentException e) {
        }
    }

    public static JSONObject toJson(AppEntry entry) {

        JSONObject json = null;
        // A null entry, or one with a null or empty signature digest, yields null, which
        // toJsonArray skips.
        if (entry != null && !TextUtils.isEmpty(entry.signatureMd5)) {
            json = new JSONObject();
            try {
                json.put("pname", entry.packageName);
                json.put("vcode", entry.versionCode);
                json.put("sigmd5", entry.signatureMd5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static JSONArray toJsonArray(List<AppEntry> array) {

        JSONArray jsonArray = null;
        if (array != null) {
            jsonArray = new JSONArray();
            for (AppEntry entry : array) {
                JSONObject obj = toJson(entry);
                if (obj != null) {
                    jsonArray.put(obj);
                }
            }
        }
        return jsonArray;
    }

    public static AppEntry fromJson(JSONObject json) {

        AppEntry entry = null;
        if (json != null) {
            String pname = json.optString("pname", null);
            json.optString("vname", null);
            boolean sysapp = json.optBoolean("sysapp", false);
            // A missing "type" defaults to MAY's code, and fromCode turns unknown codes, such as
            // 7, into MAY as well.
            int type = json.optInt("type", CleanLevel.MAY.getCode());
            entry = new AppEntry();
            entry.packageName = pname;
            entry.system = sysapp;
            entry.level = CleanLevel.fromCode(type);
        }
        return entry;
    }

    public static List<AppEntry> fromJsonArray(JSONArray jsonArray) {

        List<AppEntry> array = null;
        if (jsonArray != null) {
            int l = jsonArray.length();
            // Elements that are not JSON objects are logged and skipped, so the list can be
            // shorter than the input array.
            array = new ArrayList<AppEntry>(l + 1);
            for (int i = 0; i < l; i++) {
                AppEntry entry = null;
                try {
                    entry = fromJson(jsonArray.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (entry != null) {
                    array.add(entry);
                }
            }
        }
        return array;
    }
}
