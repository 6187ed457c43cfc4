/*
 * Runs one download-and-install pass for an UpdateResult. It downloads the archive, checks its
 * hash, replaces the database, and records the new hash and version in the config file. The
 * Boolean from computeResult reaches handleResult through onPostExecuteWithException. A true
 * result makes the firewall module reload its remote config.
 */
package com.lansavik.clean.dbupdate;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.async.SimpleTask;
import com.mirilio.IModuleNavigator;

import java.io.FileWriter;
import java.io.IOException;

import z.hol.json.JsonUtils;

class DbDownloadTask extends SimpleTask {

    final CleanDbManager manager;
    private final UpdateResult updateResult;

    DbDownloadTask(CleanDbManager manager, UpdateResult updateResult) {
        this.manager = manager;
        this.updateResult = updateResult;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        handleResult((Boolean) result, e);
    }

    @Override
    protected Object computeResult() {
        return downloadAndApply();
    }

    protected Boolean downloadAndApply() {
        manager.downloadDb(updateResult);
        SystemClock.sleep(1500);
        // Fails without touching the database or the config when completion was never signalled,
        // or when the archive's MD5 differs from the server hash.
        if (!manager.downloadDone.get() || !manager.downloadedDbMatches(updateResult.getHash())) {
            return false;
        }

        boolean applied = manager.applyDownloadedDb();
        if (applied) {
            // UpdateCheckTask reads c and b back as the local cid and version code. For example,
            // after version 7 is applied, the next check sends versionCode=7, so only a newer
            // server version counts as available.
            DbConfig dbConfig = new DbConfig();
            dbConfig.a = "clean_data.db";
            dbConfig.d = updateResult.getHash();
            dbConfig.c = manager.defaultCid;
            dbConfig.b = updateResult.getVersionCode();

            Gson gson = JsonUtils.getGson();
            String json = "";
            try {
                json = gson.toJson(dbConfig);
            } catch (Exception e) {
            }
            // A false return from here onward comes after the database file has already been
            // replaced.
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            FileWriter writer = null;
            try {
                // FileWriter truncates the file, so the config always holds exactly one serialized
                // DbConfig.
                writer = new FileWriter(manager.configFile);
                writer.write(json);
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return applied;
    }

    /**
     * A null result, such as after an exception, and a false result both skip the reload. The
     * firewall module may be missing, in which case nothing happens.
     */
    protected void handleResult(Boolean result, Exception e) {
        if (result != null && result) {
            IModuleNavigator navigator = ModuleOperator.getModule("firewall",
                    IModuleNavigator.class);
            if (navigator != null) {
                navigator.reloadRemoteConfig(manager.context);
            }
        }
    }
}
