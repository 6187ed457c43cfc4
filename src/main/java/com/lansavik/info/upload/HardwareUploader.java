/*
 * Sends the result and hardinfo maps produced by ApiClient.queryHardware to a log server on a
 * background thread, merged into one JSON object with the device id added. startUpload starts an
 * UploadThread, which calls back into upload; upload builds the JSON and passes it to sendLog.
 */
package com.lansavik.info.upload;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.product.DeviceIdManager;
import com.lansavik.general.ServerConfig;
import com.lansavik.general.storage.DebugLog;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

import z.hol.json.JsonUtils;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpResponse2;

public class HardwareUploader {

    private HashMap data;
    private Thread thread;
    private Context context;
    private static String serverUrl = "";


    public HardwareUploader(Context context, HashMap data) {
        this.data = data;
        // Keeps the application context so the uploader does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // The field is static, so the URL read by the most recent constructor is used by every
        // instance.
        serverUrl = ServerConfig.logUrl;
    }

    public synchronized void startUpload() {
        // Because this check is synchronized, a call made while an upload is still running does
        // nothing, and a finished thread is replaced by a new one.
        if (thread == null || thread.getState() == Thread.State.TERMINATED) {
            thread = new UploadThread(this, "tutu");
            thread.start();
        }
    }

    final void upload() {
        if (data != null && !data.isEmpty()) {
            HashMap result = (HashMap) data.get("result");
            HashMap hardinfo = (HashMap) data.get("hardinfo");
            if (result != null && hardinfo != null) {
                // hardinfo is added after result, so its values win when the two share a key.
                HashMap map = new HashMap(
                        (result.size() + hardinfo.size()) * 2);
                map.putAll(result);
                map.putAll(hardinfo);
                String productId = getProductId();
                map.put("productid", productId == null ? "" : productId);
                String json = JsonUtils.getInstance().toJson(map);
                if (!TextUtils.isEmpty(json))
                    sendLog(json);
            }
        }
    }

    private String getProductId() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    private boolean sendLog(String json) {
        boolean flag = true;
        HttpClient2 client = new HttpClient2();
        List<NameValuePair> params = HttpClient2.buildParams(
                new String[]{"LogType", "SubType", "UserData"},
                new String[]{"hardware", "1", json}
        );
        HttpResponse2 response = client.request(0, serverUrl, params, true);
        if (response != null) {
            if (DebugLog.isEnabled())
                DebugLog.getLogger().debug("tutu " + response.getStatusCode());
        } else if (DebugLog.isEnabled()) {
            DebugLog.getLogger().debug("tutu no response");
        }
        // Returns true only for a 200 reply; upload ignores the result.
        return response == null || response.getStatusCode() != 200 ? false : flag;
    }


}
