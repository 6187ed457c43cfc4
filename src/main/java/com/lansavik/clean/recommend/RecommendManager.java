/*
 * Fetches app-related data from configurable servers and caches raw response bodies for one day
 * through ConfigCache. getSameTypeApps and getRecommendApps share a pattern: read a fresh cache
 * entry, go to the network only when it is empty or a refresh is forced and the network is
 * available, write any non-empty 200 body back, then parse whatever content remains.
 * getSameTypeApps also stores the response's version in a separate cache that checkUpdate reads
 * and sends to the update endpoint. So checkUpdate compares against a real version only after a
 * successful getSameTypeApps within the last day. fetchAutoStartRates posts items without caching,
 * and server base URLs come from system properties with built-in defaults.
 */
package com.lansavik.clean.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.market.api.model.AppInfo;
import com.lansavik.clean.checklist.UpdateResult;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.model.SameTypeApp;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.config.ConfigCache;
import com.lansavik.general.device.NetworkUtils;
import com.lansavik.general.storage.DebugLog;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.hol.json.JsonUtils;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpResponse2;
import z.hol.utils.app.AppVersionHelper;
import z.hol.util.device.DeviceIdProvider;

/**
 * Loads same-type app categories, recommended apps, auto-start rates and
 * category update info from the server, caching the responses.
 */
public class RecommendManager {

    /** Cache lifetime: one day. */
    private static final long SMEXPIRETIME = 86400000L;

    /**
     * Lazily created singleton that holds the first context passed to getInstance; later contexts
     * are ignored.
     */
    private static RecommendManager instance;

    private Context context;

    private String cid;
    private int versionCode;

    public static RecommendManager getInstance(Context context) {
        if (instance == null) {
            instance = new RecommendManager(context);
        }
        return instance;
    }

    private RecommendManager(Context context) {
        this.context = context;
        // Channel and version code are captured once and sent with each recommend-apps request.
        cid = String.valueOf(ChannelManager.getChannel(this.context));
        versionCode = AppVersionHelper.getVersionCode(this.context);
    }

    private boolean isSuccess(HttpResponse2 response) {
        // Only HTTP 200 counts; a null response or any other status is a failure.
        return null != response && response.getStatusCode() == HttpURLConnection.HTTP_OK;
    }

    /**
     * Returns the same-type app categories, from the cache or from the server.
     *
     * @param context
     * @param forceRefresh load from the server even when the cache is fresh
     * @return the parsed list, or null
     */
    public List<SameTypeApp> getSameTypeApps(Context context,
            boolean forceRefresh) {
        // Same cache name that checkUpdate reads the version back from.
        ConfigCache versionCache = new ConfigCache(context,
                ".pro.list.sametype.version", SMEXPIRETIME);
        ConfigCache cache = new ConfigCache(context, ".pro.list.sametype",
                SMEXPIRETIME);
        String content = cache.readIfFresh();
        // A stale or missing cache with no network leaves content empty and ends in null, while
        // forceRefresh with no network falls back to the cached content.
        if ((TextUtils.isEmpty(content) || forceRefresh) && NetworkUtils.isNetworkAvailable(context)) {
            HttpClient2 http = new HttpClient2();
            HttpResponse2 response = http.request(0,
                    System.getProperty("clean.server.vendor.products", "http://products.vendor.example") + "/api/downjump?productcode=sccategory&channelcode=1000");
            if (isSuccess(response)) {
                String resp = response.getContent();
                // An empty body keeps the cached content and is not written.
                if (!TextUtils.isEmpty(resp)) {
                    content = resp;
                    cache.write(resp);
                }
            }
        }
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jobj = new JSONObject(content);
                JSONArray data = jobj.optJSONArray("data1");
                // The version defaults to "0" when absent and is written before data1 is checked,
                // so a response without data1, or cached content, still rewrites it.
                String version = jobj.optString("version", "0");
                versionCache.write(version);
                if (null != data) {
                    return SameTypeApp.parseList(data);
                }
            } catch (Exception e) {
                // Parse errors are logged, and the method returns null.
                DebugLog.getInstance().log(e);
            }
        }
        return null;
    }

    /**
     * Returns the recommended apps taken from the server configuration.
     *
     * @param forceRefresh load from the server even when the cache is fresh
     * @return the parsed apps, or null
     */
    public List<AppInfo> getRecommendApps(boolean forceRefresh) {
        List<AppInfo> apps = null;
        ConfigCache cache = new ConfigCache(context,
                ".pro.list.sametype.recapps", SMEXPIRETIME);
        String content = cache.readIfFresh();
        if ((TextUtils.isEmpty(content) || forceRefresh) && NetworkUtils.isNetworkAvailable(context)) {
            HttpClient2 http = new HttpClient2();
            HttpResponse2 response = http.request(
                    0,
                    System.getProperty("clean.server.vendor.api", "http://api.vendor.example") + "/config/get",
                    HttpClient2.buildParams(
                            new String[] { "productcode", "cid", "version","pcid" },
                            new String[] { "mirilio", cid,
                                    String.valueOf(versionCode),"" }));
            if (null != response && response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                String resp = response.getContent();
                if (!TextUtils.isEmpty(resp)) {
                    content = resp;
                    cache.write(resp);
                }
            }
        }

        // Stays null when content is empty, which leaves recjson null and the result null.
        Map<String, String> configs = null;
        try {
            if(!TextUtils.isEmpty(content)) {
               configs = new HashMap<String, String>();
                // Content must be a JSON array of ckey/cvalue objects; with duplicate keys, the
                // last value wins.
                List<ConfigEntry> config = JsonUtils.fromJsonList(content, ConfigEntry.class);
                if(null != config) {
                    for (ConfigEntry c : config) {
                        configs.put(c.key,c.value);
                    }
                }
            }
        }catch (Exception e){
            DebugLog.getInstance().log(e);
        }
        String recjson = null;
        if(null != configs){
            // Only the appmanagerrec entry is used; its value is itself JSON text holding a data
            // array.
            recjson = configs.get("appmanagerrec");
        }
        if (!TextUtils.isEmpty(recjson)) {
            try {
                JSONArray data = new JSONObject(recjson).optJSONArray("data");
                if (null != data) {
                    apps = AppItemParser.parseList(data);
                }
            } catch (Exception e) {
                DebugLog.getInstance().log(e);
            }
        }
        return apps;
    }

    /**
     * Asks the server for the auto-start rates of the given items.
     *
     * @param items
     * @return the items returned by the server, or null
     */
    public List<AutoStartItem> fetchAutoStartRates(List<AutoStartItem> items) {
        List<AutoStartItem> resList = null;
        JSONArray input = AutoStartItem.toJsonArray(items);
        // Null or empty input skips the request, and the method returns null.
        if(input != null && input.length() != 0) {
            // The whole array is sent as JSON text in a single form field named data.
            List<NameValuePair> params = HttpClient2.buildParams(new String[]{"data"},new String[]{input.toString()});
            HttpClient2 client = new HttpClient2();
            HttpResponse2 response = client.post(System.getProperty("clean.server.vendor.api", "http://api.vendor.example") + "/PkgAutoStartRate/GetPkgAutoStartRate",params);
            if(isSuccess(response)) {
                String respString = response.getContent();
                if(!TextUtils.isEmpty(respString)) {
                    try {
                        JSONArray output = new JSONArray(respString);
                        // A body that is not a JSON array prints the JSONException and leaves the
                        // result null.
                        resList = AutoStartItem.fromJsonArray(output);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return resList;
    }

    public boolean checkUpdate() {
        boolean hasUpdate = false;
        HttpClient2 http = null;
        UpdateResult r = null;
        ConfigCache versionCache = new ConfigCache(context,
                ".pro.list.sametype.version", SMEXPIRETIME);
        // Reads the version getSameTypeApps stored; a missing or expired entry means version 0 is
        // sent.
        String cachedVersion = versionCache.readIfFresh();
        int version = 0;
        if(!TextUtils.isEmpty(cachedVersion)) {
            // For example, a cached "12" is sent as 12.
            version = Integer.valueOf(cachedVersion);
        }
        String pcid = "";
        try {
            // If the device id cannot be read, pcid is sent as an empty string.
            pcid = DeviceIdProvider.getInstance(context).getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
        }
        http = new HttpClient2();
        List<NameValuePair> params = HttpClient2.buildParams(
                new String[]{"productCode", "versionCode", "pcid", "CID"},
                new String[]{"sccategory", String.valueOf(version), pcid, "1000"}
        );
        try {
            HttpResponse2 response = http.request(
                    0,
                    System.getProperty("clean.server.vendor.products", "https://products.vendor.example") + "/api/checkupdate",
                    params);
            if (null != response && response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                String resp = response.getContent();
                try {
                    r = UpdateResult.parse(context, resp);
                }catch (Exception e){
                    // An unparseable body still yields a result, so the comparison below uses the
                    // version code a new UpdateResult holds.
                    r = new UpdateResult();
                    r.setOptional(false);
                }
            }
            http.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An update is reported only when the server's version code exceeds the one sent; cached
        // 12 and server 13 give true, while a failed request leaves r null and gives false.
        if(r != null && version < r.getVersionCode()) {
            hasUpdate = true;
        }

        return hasUpdate;
    }

}
