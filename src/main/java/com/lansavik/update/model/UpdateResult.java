/*
 * Holds one update-check outcome and builds it from the server's JSON reply. parse reads the data
 * object and lets a newer server version code turn the update flag on. It also records the
 * download URL, text and hash. The state field folds normal and forced updates into one number
 * that hasUpdate tests.
 */
package com.lansavik.update.model;

import android.content.Context;

import com.lansavik.update.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import z.hol.utils.app.AppVersionHelper;

/***
 * 该类用于存放检查更新的结果数据.
 * 
 */
public class UpdateResult {

    /**
     * 0 means no update, 1 an update, 2 a forced update; hasUpdate is true for both 1 and 2.
     */
    private int state;

    private String versionName;

    private int versionCode;

    private String url;

    private String updateInfo;

    private String hash;

    public boolean hasUpdate() {
        return state > 0;
    }

    public void setNeedUpdate(boolean update) {
        state = update ? 1 : 0;
    }

    /**
     * False leaves state untouched, so call it after setNeedUpdate; the reverse order would let
     * setNeedUpdate overwrite 2 with 0 or 1.
     */
    public void setForceUpdate(boolean force) {
        if (force) {
            state = 2;
        }
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public String toString() {
        return "UpdateResult [mState=" + state + ", mVersionName=" + versionName
                + ", mVersionCode=" + versionCode + ", mUrl=" + url + ", mUpdateInfo=" + updateInfo
                + ", mHash=" + hash + "]";
    }

    public static UpdateResult parse(Context context, String result) throws JSONException {
        JSONObject obj = new JSONObject(result);
        UpdateResult res = null;

        // A missing or null data field gives a plain no-update result.
        if (obj.has("data") && !obj.isNull("data")) {
            JSONObject data = obj.optJSONObject("data");
            boolean needUpdate = data.optBoolean(Constants.keyUpdateFlag, false);
            boolean forceFlag = data.optBoolean(Constants.keyForceFlag, false);
            int versionCode = data.optInt(Constants.keyVersionCode, -1);
            String versionName = data.optString(Constants.keyVersionName, null);
            String updateInfo = data.optString("UpdateInfoHtml");
            // getString throws JSONException when DownUrl is absent, failing the whole parse,
            // unlike the opt reads around it.
            String url = data.getString("DownUrl");
            String hash = data.optString("Hash");
            // Example: installed 5 and server 7 turn needUpdate on whatever the flag says;
            // installed 7 and server 7 keep the server's flag; a missing version code skips the
            // comparison.
            if (versionCode != -1) {
                needUpdate = AppVersionHelper.getVersionCode(context) < versionCode ? true : needUpdate;
            }
            res = new UpdateResult();
            res.setNeedUpdate(needUpdate);
            res.setForceUpdate(forceFlag);
            res.versionCode = versionCode;
            res.versionName = versionName;
            res.updateInfo = updateInfo;
            res.url = url;
            res.hash = hash;
        } else {
            res = new UpdateResult();
            res.setNeedUpdate(false);
        }

        return res;
    }
}
