/*
 * Holds the request parameters and cache for an asynchronous configuration load, taking the
 * product code from the manifest's product_code metadata. load starts a FetchConfigTask that reads
 * these package-private fields. The listener set here receives the resulting map on the main
 * thread. The listener is read at delivery time, so setting it after load still takes effect if
 * the task has not finished.
 */
package com.lansavik.general.config;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.general.ChannelManager;

import app.async.TaskUtils;
import z.hol.utils.app.AppVersionHelper;
import z.hol.util.device.DeviceIdProvider;

/**
 * 配置管理器
 */
public class ConfigManager {

    ConfigListener listener;
    final int version;
    final String pcid;
    final String productCode;
    final String xinyiId;
    ConfigCache cache;
    boolean cacheEnabled;
    private Context context;
    private FetchConfigTask fetchTask;

    /**
     * 创建一个配置管理器
     */
    public ConfigManager(Context context) {
        this(context, true);
    }

    public ConfigManager(Context context, boolean cache) {
        this.context = context.getApplicationContext();
        cacheEnabled = cache;
        this.productCode = ChannelManager.readMetaString(context, "product_code", "");
        if (TextUtils.isEmpty(productCode)) {
            throw new IllegalArgumentException("code must not be blank. code: " + productCode);
        }
        pcid = DeviceIdProvider.getInstance(this.context).getDeviceId();
        int xid = ChannelManager.readMetaInt(this.context, "xinyi_id", 1000);
        xinyiId = String.valueOf(xid);
        version = AppVersionHelper.getVersionCode(this.context);
        this.cache = new ConfigCache(this.context, ".conf.cache", 86400000L);
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public void load() {
        // When TaskUtils.isTaskActive reports the current task, no new task is created or started.
        if (!TaskUtils.isTaskActive(fetchTask)) {
            fetchTask = new FetchConfigTask(this);
            TaskUtils.executeTask(fetchTask);
        }
    }
}
