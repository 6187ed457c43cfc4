/*
 * Sends stat records over HTTP for the upload task. Each request carries a JSON payload that
 * combines fixed device and session fields with the record's own fields and params. A
 * PayloadProcessor from StatsContext may replace that payload. send reports true only on HTTP 200
 * or when no payload could be built, and StatUploadTask deletes the record whenever it gets true.
 */
package com.lansavik.stat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.json.JSONException;

import com.lansavik.stat.device.DeviceIdUtil;
import z.hol.net.http.HttpClient2;
import z.hol.net.http.HttpResponse2;
import z.hol.utils.app.AppVersionHelper;

/**
 * Builds one record into a form body of LogType, SubType and UserData, and posts it to the channel
 * from StatsContext.
 */
public class StatReporter {

    private Context context;

    private StatsContext settings;

    /**
     * Holds the app's version code, read once at construction.
     */
    private int appId;

    public StatReporter(Context context) {
        this.context = context;
        settings = StatsContext.getInstance();
        appId = AppVersionHelper.getVersionCode(this.context);
    }

    public boolean send(StatRecord record) {
        String userData = buildUserData(record);
        // A null payload still returns true, so StatUploadTask deletes the record instead of
        // trying it again on every pass.
        if (userData == null) {
            if (StatsContext.getInstance().isReportEnabled())
                Log.e("STS", "st error");
            // a record without payload is treated as handled
            return true;
        }
        String logType = record.logType;
        String subType = record.subType;
        HttpClient2 client = new HttpClient2();
        final String[] keys = new String[]{"LogType", "SubType", "UserData"};
        String[] values = new String[]{logType, subType, userData};
        final List<NameValuePair> params = HttpClient2.buildParams(keys, values);

        // The target URL is the channel value from StatsContext, read on every send.
        HttpResponse2 response = client.request(0, settings.getChannel(), params, true);
        if (response != null) {

            if (StatsContext.getInstance().isReportEnabled()) {
                Log.d("STS", "st code " + response.getStatusCode());
            }
        } else {
            if (StatsContext.getInstance().isReportEnabled()) {
                Log.d("STS", "st no response");
            }
        }
        // Any status other than 200, or no response at all, leaves the record stored for a later
        // pass.
        return response != null && response.getStatusCode() == HttpStatus.SC_OK;
    }

    private String buildUserData(StatRecord record) {
        // A JSONException while building gives null, which send treats as handled.
        String userData = null;
        try {
            userData = buildPayload(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userData;
    }

    private String buildPayload(StatRecord record) throws JSONException {
        JsonObject payload = new JsonObject();
        // Fixed keys are written first so record params added below can overwrite any of them,
        // since addProperty replaces an existing key.
        payload.addProperty(StatsConstants.KEY_PRIORITY, record.priority);
        payload.addProperty(StatsConstants.KEY_SESSION_ID, settings.getSessionId());
        payload.addProperty(StatsConstants.KEY_DEVICE_NAME, deviceName());
        payload.addProperty(StatsConstants.KEY_APP_ID, appId);
        payload.addProperty(StatsConstants.KEY_MODEL, android.os.Build.MODEL);
        payload.addProperty(StatsConstants.KEY_SDK_INT, android.os.Build.VERSION.SDK_INT);
        payload.addProperty(StatsConstants.KEY_DEVICE_ID, DeviceIdUtil.getDeviceId(context));
        payload.addProperty(StatsConstants.KEY_LEVEL, record.level);
        if (record.data != null) {
        }
        payload.addProperty(StatsConstants.KEY_TIMESTAMP, record.timestamp);
        payload.addProperty(StatsConstants.KEY_USER_ID, record.userId);

        Map<String, String> params = record.params;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the string "null".
                payload.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        PayloadProcessor processor = settings.getProcessor();

        JsonObject result = payload;
        // The processor's result replaces the payload only when it is non-null and a different
        // object; edits it makes to payload in place are kept either way.
        if (processor != null) {
            JsonObject json = processor.process(record, payload);
            if (json != null && json != payload) {
                result = json;
            }
        }
        return result.toString();
    }

    /**
     * The app key from StatsContext is used when non-empty, otherwise Build.DEVICE.
     */
    private String deviceName() {
        StatsContext statsContext = StatsContext.getInstance();
        String name = statsContext.getAppKey();
        return TextUtils.isEmpty(name) ? android.os.Build.DEVICE : name;
    }


}
