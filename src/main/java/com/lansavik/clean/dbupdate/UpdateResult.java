/*
 * Holds one parsed server update response. state encodes 0 for no update, 1 for available and 2
 * for forced. parse builds an instance from the response's data object, and CleanDbManager later
 * overwrites its availability from the version comparison.
 */
package com.lansavik.clean.dbupdate;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import z.hol.utils.app.AppVersionHelper;

public class UpdateResult {

    /**
     * Any value above 0, whether 1 or 2, counts as update available.
     */
    private int state;

    private String versionName;

    private int versionCode;

    private String url;

    private String updateInfo;

    private String hash;

    public boolean isUpdateAvailable() {
        return state > 0;
    }

    public void setAvailable(boolean available) {
        state = available ? 1 : 0;
    }

    /**
     * This can only raise the state to 2. Passing false leaves the current state unchanged.
     */
    public void markForced(boolean forced) {
        if (forced) {
            state = 2;
        }
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public String toString() {
        return "UpdateResult [mState=" + state + ", mVersionName="
                + versionName + ", mVersionCode=" + versionCode + ", mUrl="
                + url + ", mUpdateInfo=" + updateInfo + ", mHash=" + hash
                + "]";
    }

    /**
     * A missing or null data member yields state 0 with a null URL and hash. A missing DownUrl
     * makes getString throw JSONException. Otherwise the update is available when the server flag
     * is set or when the server version exceeds this app's own version code. For example, with the
     * app at 30 and the server at 31, it is available even if the flag is false.
     */
    public static UpdateResult parse(Context context, String json)
            throws JSONException {
        JSONObject jsonData = new JSONObject(json);
        if ((!jsonData.has("data")) || (jsonData.isNull("data"))) {
            UpdateResult res = new UpdateResult();
            res.setAvailable(false);
            return res;
        }

        JSONObject data = jsonData.optJSONObject("data");
        boolean lastFlag = data.optBoolean(UpdateKeys.stateFlagKey, false);
        boolean forcedFlag = data.optBoolean(UpdateKeys.forceFlagKey, false);
        int versionCode = data.optInt(UpdateKeys.versionCodeKey, -1);
        String versionName = data.optString(UpdateKeys.versionNameKey, null);
        String updateInfo = data.optString("UpdateInfoHtml");
        String url = data.getString("DownUrl");
        String hash = data.optString("Hash");

        boolean available = lastFlag;
        if (versionCode != -1 && AppVersionHelper.getVersionCode(context) < versionCode) {
            available = true;
        }

        UpdateResult result = new UpdateResult();
        result.setAvailable(available);
        result.markForced(forcedFlag);
        result.versionCode = versionCode;
        result.versionName = versionName;
        result.updateInfo = updateInfo;
        result.url = url;
        result.hash = hash;

        return result;
    }

}
