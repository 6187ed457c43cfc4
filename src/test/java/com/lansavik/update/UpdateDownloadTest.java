/*
 * Runs the full update path against an HTTP server started inside the test. The server answers the
 * check with version 2, a download URL on the same server and the uppercase MD5 of a 50000-byte
 * payload, and serves that payload at /app.apk. A Robolectric-built UpdateService is registered as
 * the result of binding to its component, so the controller's bind reaches that real instance.
 * After the check ends with an offer, startUpdate must write the exact bytes to the target path,
 * report onPathSaved and start an ACTION_VIEW intent for the file. UpdateController's static
 * instance field is cleared by reflection before and after each test, so no controller carries
 * over.
 */
package com.lansavik.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lansavik.update.controller.UpdateCallback;
import com.lansavik.update.controller.UpdateController;
import com.lansavik.update.model.UpdateResult;
import com.lansavik.update.service.UpdateService;
import com.lansavik.update.util.Constants;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import z.hol.util.crypto.Md5Utils;

/** A newer version offered by the local update server is downloaded, its MD5 checked, and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private final byte[] apk = new byte[50000];

    @Before
    public void startServer() throws Exception {
        // The payload is 50000 bytes of value 7 with P and K in front, so it starts with the zip
        // signature.
        Arrays.fill(apk, (byte) 7);
        apk[0] = 'P';
        apk[1] = 'K';
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is bound by create, before start, so the check response can point the download
        // at this same server.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/api/checkupdate", exchange -> {
            // The request body is closed unread; this test checks only what the client does with
            // the response.
            exchange.getRequestBody().close();
            JSONObject data = new JSONObject();
            try {
                data.put(Constants.keyVersionCode, 2);
                data.put(Constants.keyVersionName, "v2");
                data.put("DownUrl", base + "/app.apk");
                // The payload's MD5 string in upper case, which the downloaded bytes are checked
                // against.
                data.put("Hash", Md5Utils.md5(apk).toUpperCase());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            send(exchange, ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/app.apk", exchange -> send(exchange, apk));
        server.start();
        System.setProperty("lansavik.update.url", base + "/api/checkupdate");
        // Done after the property is set, so the first controller of the test is created fresh and
        // under the new URL.
        resetController();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("lansavik.update.url");
        server.stop(0);
        // Cleared again so the next test class, too, starts without this test's controller.
        resetController();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // The exact length is sent, so the client receives a fixed-length body, 50000 bytes for
        // the payload.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The controller is a per-process singleton; each test starts without one. */
    private static void resetController() throws Exception {
        // Looks up the private static field by the name instance; if that field is absent,
        // getDeclaredField throws NoSuchFieldException and setup fails.
        Field f = UpdateController.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static class RecordingCallback implements UpdateCallback {
        volatile UpdateResult offered;
        volatile boolean ended;
        /**
         * These fields are volatile so the polling test thread sees writes made by callbacks on
         * other threads.
         */
        volatile boolean pathSaved;

        @Override public void onCheckStart() { }
        @Override public void onCheckCancelled() { }
        @Override public void onNoNetwork() { }
        @Override public void onCheckFinished() { }
        @Override public void onPathSaved() { pathSaved = true; }
        @Override public void onCheckEnded() { ended = true; }
        @Override public boolean shouldShowNewVersionDialog(UpdateResult result) {
            offered = result;
            return true;
        }
        @Override public void onNewVersion(UpdateResult result) { }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        // Idles the main looper every 50 ms for up to 15 s and returns quietly on timeout, leaving
        // each caller to assert afterwards.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startUpdateDownloadsCheckedApkAndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system's part of bindService: hand the real service's binder to the app's connection
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Robolectric answers any bindService for this component name with this binder, so the
        // controller talks to the service instance built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UpdateService.class), service.onBind(new Intent(app, UpdateService.class)));
        // The update subfolder is not created by the test, so the download itself must create it
        // before the bytes can be read back below.
        File target = new File(tmp.getRoot(), "update/new.apk");

        UpdateController controller = UpdateController.create(app, "mirilio", target.getPath(), "test");
        // Runs whatever create posted to the main looper before the check is configured and
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        controller.setCheckMode(1);
        controller.setAutoDownload(true);
        RecordingCallback callback = new RecordingCallback();
        controller.setCallback(callback);

        controller.checkUpdate();
        await(() -> callback.ended);
        assertNotNull("no new version offered", callback.offered);

        // Starts the download of the version offered during the check; onPathSaved marks when it
        // has finished.
        controller.startUpdate(callback.offered);
        await(() -> callback.pathSaved);

        assertTrue("the download was not installed", callback.pathSaved);
        // The file must hold exactly the served bytes, not just a file of the same size.
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // The installer intent is recorded as an activity started from the application:
        // ACTION_VIEW on a file URI of the target.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(target), install.getData());
    }
}
