/*
 * Keeps one app-wide product id, stored in the private "product" preferences under "device_id",
 * and fetches it over HTTP when it is absent. Callers run init once, register DeviceIdListener
 * objects and then call refresh. A stored id goes to listeners at once, on the caller's thread.
 * Otherwise a DeviceIdFetchTask runs requestProductId in the background and hands its result,
 * possibly null, to the same listeners when it completes. A successful fetch saves the id, so
 * later refreshes answer from preferences without touching the network.
 */
package com.lansavik.product;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansavik.shua.core.Eva;

import java.io.IOException;
import java.util.LinkedList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

import app.async.TaskUtils;
import z.hol.net.http.HttpClient2;

@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DeviceIdManager {
    private static DeviceIdManager instance;
    private Context appContext;
    private String productName;
    private DeviceIdFetchTask fetchTask;
    // Guarded by the instance lock through the synchronized add, remove and notify methods.
    private LinkedList<DeviceIdListener> listeners = new LinkedList<DeviceIdListener>();

    private DeviceIdManager() {
        // empty
    }

    // Lazily creates the shared instance on first call.
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    // Only the first call takes effect: once appContext is set, later calls keep the earlier
    // context and productName. Keeping the application context rather than the passed one avoids
    // holding on to an Activity.
    public void init(Context context, String productName) {
        if (null == appContext) {
            appContext = context.getApplicationContext();
            this.productName = productName;
        }
    }

    public synchronized void addListener(DeviceIdListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(DeviceIdListener listener) {
        listeners.remove(listener);
    }

    synchronized void notifyListeners(String productId) {
        // Iterates over a copy, so a listener may add or remove listeners from inside its callback
        // without a ConcurrentModificationException; null entries are skipped.
        for (DeviceIdListener listener : new LinkedList<DeviceIdListener>(listeners)) {
            if (listener != null) {
                listener.onProductIdReceived(productId);
            }
        }
    }

    public void refresh() {
        fetchIfNeeded();
    }

    // A non-empty id from getDeviceId (Build.DEVICE before init) is delivered synchronously; a
    // null or empty one starts a background fetch.
    private void fetchIfNeeded() {
        String productId = getDeviceId();
        if (TextUtils.isEmpty(productId)) {
            // A fetch still held in fetchTask is cancelled before the new one starts, so fetchTask
            // always refers to the latest task.
            TaskUtils.cancelTask(fetchTask);
            fetchTask = new DeviceIdFetchTask(this);
            TaskUtils.executeTask(fetchTask);
        } else {
            notifyListeners(productId);
        }
    }

    // Runs on the DeviceIdFetchTask background thread. It returns an id only if every step
    // succeeds: the check on productName passes, the POST answers 200, the decoded body is a
    // non-empty JSON array, and its first element holds a non-empty productId. Any other outcome,
    // including an exception, returns null.
    final String requestProductId() {
        String productId = null;
        // When Eva.baf149b31f6 returns false for productName, no request is made and null is
        // returned.
        if (Eva.baf149b31f6(productName)) {
            HttpClient httpClient = HttpClient2.getClient();
            // Setting the system property lansavik.deviceid.url replaces the default endpoint.
            String uri = System.getProperty("lansavik.deviceid.url", "http://dataservice.example/Models/api/Adaptation");
            HttpPost request = new HttpPost(uri);
            // The body bytes come from Eva.ec1b4a07af9, and the response bytes go through
            // Eva.a73d7d35516 to become the JSON text parsed below.
            byte[] post = Eva.ec1b4a07af9();
            request.setEntity(new ByteArrayEntity(post));
            request.addHeader("X-Content-Type", "dhash");
            request.addHeader("X-Res-Content-Type", "dhash");
            request.addHeader("Content-Type", "application/json");
            HttpResponse response = null;

            try {
                response = httpClient.execute(request);
                if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    String json = Eva.a73d7d35516(EntityUtils.toByteArray(entity));
                    if (!TextUtils.isEmpty(json)) {
                        JsonParser parser = new JsonParser();
                        // getAsJsonArray throws when the text is not an array, and the catch below
                        // turns that into null. Only the first element is read, e.g.
                        // [{"productId":"abc"},{"productId":"xyz"}] yields and saves "abc".
                        JsonArray data = parser.parse(json).getAsJsonArray();
                        if (data != null && data.size() > 0) {
                            JsonObject firstData = data.get(0).getAsJsonObject();
                            if (firstData != null) {
                                JsonElement proId = firstData.get("productId");
                                if (proId != null) {
                                    String id = proId.getAsString();
                                    if (!TextUtils.isEmpty(id)) {
                                        // 保存失败时仍返回已获取的 id
                                        productId = id;
                                        saveDeviceId(id);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Network, parse and type errors are logged and swallowed; productId stays null
                // unless it was already assigned.
                e.printStackTrace();
            } finally {
                // Consuming the entity releases the connection even when the status was not 200 or
                // parsing failed.
                if (response != null && response.getEntity() != null) {
                    try {
                        response.getEntity().consumeContent();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return productId;
    }

    /**
     * @return 如果为空则表示还没获取到
     */
    public String getDeviceId() {
        // Before init there are no preferences to read, so Build.DEVICE is returned; when it is
        // non-empty, refresh notifies listeners with it instead of fetching.
        if (appContext == null) {
            return Build.DEVICE;
        } else {
            // Null until saveDeviceId has stored an id.
            SharedPreferences prefs = appContext.getSharedPreferences("product", Context.MODE_PRIVATE);
            return prefs.getString("device_id", null);
        }
    }

    // Requires init first, since appContext is dereferenced. apply updates the in-memory
    // preferences at once and writes the file later, so getDeviceId sees the new id immediately.
    public void saveDeviceId(String productId) {
        appContext.getSharedPreferences("product", Context.MODE_PRIVATE).edit()
                .putString("device_id", productId).apply();
    }
}
