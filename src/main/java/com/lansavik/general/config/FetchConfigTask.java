/*
 * Runs its ConfigManager's configuration fetch on a background thread and hands the map to the
 * manager's listener on the main thread. The fetch tries the fresh cache first. Failing that, it
 * posts the manager's parameters, caches a non-empty 200 reply and parses it into key-value pairs.
 */
package com.lansavik.general.config;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpStatus;

import z.hol.json.JsonUtils;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpPostData;
import z.hol.net.http.HttpResponse;

/**
 * 执行请求内容并解析返回值的任务
 */
class FetchConfigTask extends AsyncTask<Void, Void, HashMap<String, String>> {
    final ConfigManager manager;


    FetchConfigTask(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... params) {
        return fetchConfig(params);
    }

    @Override
    protected void onPostExecute(HashMap<String, String> config) {
        deliverResult(config);
    }

    protected HashMap<String, String> fetchConfig(Void[] params) {
        String content = null;
        if (manager.cacheEnabled) {
            content = manager.cache.readIfFresh();
        }
        if (TextUtils.isEmpty(content)) {    // 缓存无效需要重新获取
            HttpClient2 client = new HttpClient2();
            HttpPostData data = HttpClient2.buildParams(
                    new String[]{"productcode", "cid", "version", "pcid"},
                    new String[]{manager.productCode, manager.xinyiId, String.valueOf(manager.version), manager.pcid});
            HttpResponse response = client.request(0, System.getProperty("lansavik.config.url", "http://api.vendor.example/config/get"), data);
            if (response != null && response.getStatusCode() == HttpStatus.SC_OK) {
                String fetched = response.getContent();
                if (!TextUtils.isEmpty(fetched)) {
                    content = fetched;
                    // Written even when caching is disabled; cacheEnabled only decides whether the
                    // cache is read.
                    manager.cache.write(content);   // have a try and ignore
                }
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(content)) {
            List<ConfigEntry> list = JsonUtils.parseList(content, ConfigEntry.class);
            if (list != null) {
                for (ConfigEntry entry : list) {
                    // A later entry with the same key overwrites an earlier one; an empty or
                    // failed reply yields an empty map, never null.
                    map.put(entry.key, entry.value);
                }
            }
        }
        return map;
    }

    protected void deliverResult(HashMap<String, String> config) {
        // If no listener is set when the task finishes, the result is dropped.
        if (manager.listener != null) {
            manager.listener.onConfigLoaded(config);
        }
    }
}
