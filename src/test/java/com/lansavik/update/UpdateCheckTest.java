/*
 * Drives UpdateController's update check against an HTTP server started inside the test. The
 * server answers each check with a JSON data object offering the version held in serverVersion.
 * The handler keeps the raw request form in lastForm, so the test can check which product and
 * installed version were sent. A recording callback notes whether the controller asked for the
 * new-version dialog, finished without an update, or ended. awaitEnd polls for the end while
 * idling the main looper. With the app at version 1, an offer of 2 must ask for the dialog and an
 * offer of 1 must not.
 */
package com.lansavik.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lansavik.update.controller.UpdateCallback;
import com.lansavik.update.controller.UpdateController;
import com.lansavik.update.model.UpdateResult;
import com.lansavik.update.util.Constants;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** The update check against a local update server: a newer version reaches the dialog callback, the same one does not. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private HttpServer server;
    /**
     * Set by the test thread before each check and read on the server thread, hence volatile.
     */
    private volatile int serverVersion;
    /**
     * Holds the body of the most recent check as received, without URL decoding, so the test
     * matches plain key=value pairs such as versionCode=1.
     */
    private volatile String lastForm;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/checkupdate", exchange -> {
            lastForm = read(exchange.getRequestBody());
            JSONObject data = new JSONObject();
            try {
                // Version code and name go under the constant keys, and the name is v followed by
                // the code, for example v2.
                data.put(Constants.keyVersionCode, serverVersion);
                data.put(Constants.keyVersionName, "v" + serverVersion);
                data.put("DownUrl", "http://127.0.0.1:1/app.apk");
                data.put("Hash", "");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Wraps the object as {"data":{...}} and sends its exact byte length, so the client
            // reads a fixed-length body.
            byte[] body = ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("lansavik.update.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api/checkupdate");
    }

    @After
    public void stopServer() {
        System.clearProperty("lansavik.update.url");
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static class RecordingCallback implements UpdateCallback {
        /**
         * These fields are volatile so the test thread sees writes made on whatever thread the
         * controller calls back on.
         */
        volatile UpdateResult dialogFor;
        volatile boolean ended;
        volatile boolean finishedWithoutUpdate;

        @Override public void onCheckStart() { }
        @Override public void onCheckCancelled() { }
        @Override public void onNoNetwork() { }
        @Override public void onCheckFinished() { finishedWithoutUpdate = true; }
        @Override public void onPathSaved() { }
        @Override public void onCheckEnded() { ended = true; }
        /**
         * Records the offered result and returns true to accept the dialog; a null dialogFor later
         * means no newer version was offered.
         */
        @Override public boolean shouldShowNewVersionDialog(UpdateResult result) {
            dialogFor = result;
            return true;
        }
        @Override public void onNewVersion(UpdateResult result) { }
    }

    /**
     * Waits up to 15 s, idling the main looper every 50 ms so callbacks posted to it run, and
     * fails if onCheckEnded never arrives.
     */
    private static void awaitEnd(RecordingCallback callback) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!callback.ended && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the check did not end", callback.ended);
    }

    @Test
    public void newerServerVersionAsksForTheDialogAndTheSameVersionDoesNot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The product code given here appears in the request form as productCode=mirilio, which is
        // checked below.
        UpdateController controller = UpdateController.create(context, "mirilio", "/tmp/up.apk", "test");
        controller.setCheckMode(1);

        // the app is versionCode 1 (manifest); the server offers 2
        RecordingCallback newer = new RecordingCallback();
        controller.setCallback(newer);
        // The server offers 2 against the installed 1, so this check must offer the update.
        serverVersion = 2;
        controller.checkUpdate();
        awaitEnd(newer);
        assertNotNull(newer.dialogFor);
        assertEquals(2, newer.dialogFor.getVersionCode());
        // The form carries the product code passed to create and the app's manifest version code
        // 1.
        assertTrue(lastForm.contains("productCode=mirilio"));
        assertTrue(lastForm.contains("versionCode=1"));

        // A fresh callback keeps values recorded during the first check from satisfying the
        // second.
        RecordingCallback same = new RecordingCallback();
        controller.setCallback(same);
        serverVersion = 1;
        controller.checkUpdate();
        awaitEnd(same);
        assertNull(same.dialogFor);
        // With equal versions the controller must report onCheckFinished instead of asking for the
        // dialog.
        assertTrue(same.finishedWithoutUpdate);
    }
}
