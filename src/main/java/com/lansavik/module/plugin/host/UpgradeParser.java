/*
 * Turns the update server's JSON into an UpdateInfo, or returns null when there is no update.
 */
package com.lansavik.module.plugin.host;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the update server's answer: {"code":0,"data":{"title","description","downloadUrl","hash",
 * "versionCode","upgradeMode"}}. Any other code, or no data, means no update.
 */
public final class UpgradeParser {
    private UpgradeParser() {
    }

    public static UpdateInfo parseUpdateResult(Context context, String json, String packageName, boolean checkDefault) {
        // A null or empty body returns null without touching the JSON parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            // A missing code counts as -1, so only an explicit 0 with a data object is accepted.
            if (root.optInt("code", -1) != 0 || data == null) {
                return null;
            }
            UpdateInfo info = new UpdateInfo();
            info.setPackageName(packageName);
            info.setTitle(data.optString("title"));
            info.setDescription(data.optString("description"));
            info.setDownloadUrl(data.optString("downloadUrl"));
            info.setHash(data.optString("hash"));
            info.setVersionCode(data.optInt("versionCode"));
            // For example, with checkDefault true and no "upgradeMode" key, the mode is 1, the
            // default-replacing case.
            info.setUpgradeMode(data.optInt("upgradeMode", checkDefault ? 1 : 0));
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
