/*
 * Fetches key-value configuration synchronously. It returns the cached JSON while that is fresh;
 * otherwise it posts the product code, channel id, version code and device id to the config
 * endpoint, caches a non-empty 200 reply and parses the JSON into a map. The request runs on the
 * calling thread, so load belongs off the main thread. The cache file name and age match
 * ConfigManager's, so both share the same cached content.
 */
package com.lansavik.general.config;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.general.ChannelManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpStatus;

import z.hol.json.JsonUtils;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpPostData;
import z.hol.net.http.HttpResponse;
import z.hol.utils.app.AppVersionHelper;
import z.hol.util.device.DeviceIdProvider;

/**
 * 配置加载器
 */
public class ConfigLoader {

    private final String productCode;
    private final int version;
    private final String pcid;
    private final String xinyiId;
    private final boolean cacheEnabled;
    private Context context;
    private ConfigCache cache;

    public ConfigLoader(Context context, String productCode, boolean cacheEnabled) {
        this.context = context.getApplicationContext();
        this.productCode = productCode;
        this.cacheEnabled = cacheEnabled;
        // The check runs before the device id and metadata lookups, so a blank code fails fast.
        if (TextUtils.isEmpty(this.productCode)) {
            throw new IllegalArgumentException("code must not be blank. code: " + this.productCode);
        }
        pcid = DeviceIdProvider.getInstance(this.context).getDeviceId();
        // A missing xinyi_id metadata entry yields 1000, which is sent as the cid parameter.
        int xid = ChannelManager.readMetaInt(this.context, "xinyi_id", 1000);
        xinyiId = String.valueOf(xid);
        version = AppVersionHelper.getVersionCode(this.context);
        cache = new ConfigCache(this.context, ".conf.cache", 86400000L);
    }

    public HashMap<String, String> load() {
        return fetchConfig();
    }

    protected HashMap<String, String> fetchConfig() {
        String content = null;
        if (cacheEnabled) {
            content = cache.readIfFresh();
        }
        if (TextUtils.isEmpty(content)) {    // 缓存无效需要重新获取
            HttpClient2 client = new HttpClient2();
            HttpPostData data = HttpClient2.buildParams(
                    new String[]{"productcode", "cid", "version", "pcid"},
                    new String[]{productCode, xinyiId, String.valueOf(version), pcid});
            HttpResponse response = client.request(0, System.getProperty("lansavik.config.url", "http://api.vendor.example/config/get"), data);
            if (response != null && response.getStatusCode() == HttpStatus.SC_OK) {
                String fetched = response.getContent();
                if (!TextUtils.isEmpty(fetched)) {
                    content = fetched;
                    // The reply is cached even when cacheEnabled is false; that flag only controls
                    // reading.
                    cache.write(content);   // have a try and ignore
                }
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(content)) {
            Type t = new ConfigEntryTypeToken(this).getType();
            List<ConfigItem> list = null;
            try {
                // Malformed JSON is swallowed here, leaving list null and the returned map empty.
                list = JsonUtils.parseList(content, t);
            } catch (Exception e) {
            }
            if (list != null) {
                for (ConfigItem entry : list) {
                    // Duplicate keys keep the last entry's value. The returned map is never null,
                    // only empty when nothing loaded.
                    map.put(entry.key, entry.value);
                }
            }
        }
        return map;
    }
}
