package com.lansavik.module.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lansavik.module.plugin.util.Logger;

/**
 * Stands in the manifest for services that plugin screens start; targetServiceName names the
 * plugin's service. A plugin's own service class can't be attached on this host, so the start is
 * logged and the service stops.
 */
public class ProxyService extends Service {
    public static String targetServiceName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info("ProxyService", "start " + targetServiceName);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
