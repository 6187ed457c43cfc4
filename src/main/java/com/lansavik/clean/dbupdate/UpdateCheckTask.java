/*
 * Asks the server whether a newer database exists and decides whether to download it. It reads the
 * local version and cid from the config file, falling back to the manager's defaults. On a
 * non-null result it stamps the check time and starts a download only on Wi-Fi.
 */
package com.lansavik.clean.dbupdate;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.NetworkUtils;

import java.io.IOException;

import z.hol.json.JsonUtils;
import z.hol.utils.io.StreamCopier;

class UpdateCheckTask extends SimpleTask {

    final CleanDbManager manager;

    UpdateCheckTask(CleanDbManager manager) {
        this.manager = manager;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        handleResult((UpdateResult) result, e);
    }

    @Override
    protected Object computeResult() {
        return fetchUpdate();
    }

    protected UpdateResult fetchUpdate() {
        String localConfigJson = null;

        try {
            // If reading fails, the exception is printed and localConfigJson stays null, so the
            // defaults are used.
            localConfigJson = StreamCopier.readToString(manager.configFile, 0, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The defaults are 20 and 0, so a first check sends versionCode 0 and any positive server
        // version counts as newer.
        int localCid = manager.defaultCid, localVersionCode = manager.defaultVersionCode;

        if (!TextUtils.isEmpty(localConfigJson)) {
            DbConfig dbConfig = JsonUtils.fromJson(localConfigJson, DbConfig.class);
            if (dbConfig != null) {
                localCid = dbConfig.c;
                localVersionCode = dbConfig.b;
            }
        }

        return manager.requestUpdate(manager.productCode, localCid, localVersionCode);
    }

    protected void handleResult(UpdateResult result, Exception e) {
        // A null result leaves lastCheckTime unchanged, so the next startUpdateCheck retries
        // immediately.
        if (result == null) {
            return;
        }

        manager.lastCheckTime = System.currentTimeMillis();

        // On a non-Wi-Fi network the check time is still recorded, so no new check runs for an
        // hour.
        if (result.isUpdateAvailable()
                && NetworkUtils.getNetworkType(manager.context) == ConnectivityManager.TYPE_WIFI) {
            manager.startDownload(result);
        }
    }

}
