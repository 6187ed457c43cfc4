/*
 * Holds the result of an update check parsed from a JSON reply. It records whether an update
 * exists and whether it is forced, plus the new version's code, name, download URL, info text and
 * hash. parse reads the reply's "data" object and treats a server version code higher than the
 * installed one as an available update. The state field stores none, optional or forced as 0, 1 or
 * 2, and hasUpdate and isForced are read from it.
 */
package com.lansavik.clean.checklist;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import z.hol.utils.app.AppVersionHelper;

public class UpdateResult {

    private static final int STATE_NONE = 0;
    private static final int STATE_OPTIONAL = 1;
    private static final int STATE_FORCE = 2;

    private int state;
    private String versionName;
    private int versionCode;
    private String url;
    private String updateInfo;
    private String hash;

    /**
     * A forced update also counts as an update, since state 2 is greater than 0.
     */
    public boolean hasUpdate() {
        return state > 0;
    }

    public boolean isForced() {
        // Forced means state 2.
        return state == STATE_FORCE;
    }

    /**
     * Overwrites state, including a forced state, so it must be called before setForced.
     */
    public void setOptional(boolean needUpdate) {
        state = needUpdate ? STATE_OPTIONAL : STATE_NONE;
    }

    /**
     * Passing false leaves state as it is, so a forced state can only be cleared through
     * setOptional.
     */
    public void setForced(boolean forced) {
        if (forced) {
            state = STATE_FORCE;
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
                + ", mVersionCode=" + versionCode + ", mUrl=" + url + ", mUpdateInfo="
                + updateInfo + ", mHash=" + hash + "]";
    }

    /**
     * 解析
     *
     * @param data JSON 文本
     * @throws JSONException 解析异常
     */
    public static UpdateResult parse(Context context, String data) throws JSONException {
        JSONObject root = new JSONObject(data);
        UpdateResult r;
        // A missing or null "data" gives a result with no update, version code 0 and null strings.
        if (!root.has("data") || root.isNull("data")) {
            r = new UpdateResult();
            r.setOptional(false);
        } else {
            JSONObject obj = root.optJSONObject("data");
            // Absent keys fall back: the flags to false, the version code to -1 and the name to
            // null, while the info and hash become empty strings. A missing DownUrl makes
            // getString throw JSONException, so the whole parse fails.
            boolean optional = obj.optBoolean(com.lansavik.clean.dbupdate.UpdateKeys.stateFlagKey, false);
            boolean force = obj.optBoolean(com.lansavik.clean.dbupdate.UpdateKeys.forceFlagKey, false);
            int ver = obj.optInt(com.lansavik.clean.dbupdate.UpdateKeys.versionCodeKey, -1);
            String verName = obj.optString(com.lansavik.clean.dbupdate.UpdateKeys.versionNameKey, null);
            // 更新内容
            String updateInfo = obj.optString("UpdateInfoHtml");
            // 更新地址
            String url = obj.getString("DownUrl");
            String hash = obj.optString("Hash"); // 哈希
            // 本地版本低于服务端版本时视为有更新
            if (ver != -1 && AppVersionHelper.getVersionCode(context) < ver) {
                optional = true;
            }
            r = new UpdateResult();
            r.setOptional(optional);
            r.setForced(force);
            r.versionCode = ver;
            r.versionName = verName;
            r.updateInfo = updateInfo;
            r.url = url;
            r.hash = hash;
        }
        return r;
    }
}
