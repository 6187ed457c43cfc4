package com.lansavik.module.virusscan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cyroza.engine.AVLEngine;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.module.plugin.service.ProxyService;
import com.lansavik.module.virusscan.config.UpdateGate;
import com.lansavik.module.virusscan.plugin.MoudleVirusScanImp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.time.Duration;

/**
 * The virus-database UpdateService the virus module starts: its first check finds no update while
 * no server offers one; later checks wait out the hour unless UpdateGate asks for one, and then an
 * offered signature list is fetched and installed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private HttpServer server;
    private UpdateService service;

    @After
    public void tearDown() {
        System.clearProperty(AVLEngine.UPDATE_URL_PROPERTY);
        if (service != null) {
            service.onDestroy();
            MockServiceManager.getInstance().removeService(service, false);
        }
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void checksOnceThenOnlyWhenTheGateAsksAndInstallsAnOfferedList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final AtomicInteger hits = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avl", exchange -> {
            hits.incrementAndGet();
            byte[] body = "version=2\nTest-Sig:6162636465\n".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String version = AVLEngine.GetVirusDatabaseVersion();

        UpdateGate.getInstance().takePending();
        assertTrue(new MoudleVirusScanImp().init(app));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LansavikService.class.getName(), start.getComponent().getClassName());
        assertEquals(UpdateService.class.getName(), start.getStringExtra("targetMockService"));
        // The host service hands its context to the registered UpdateService and creates it.
        service = (UpdateService) MockServiceManager.getInstance().getService(UpdateService.class.getName());
        service.attachService(Robolectric.setupService(ProxyService.class));
        service.onCreate();

        // The first check runs about two seconds after start, with no server: nothing changes.
        waitMainLooper(3500);
        assertEquals(version, AVLEngine.GetVirusDatabaseVersion());

        // A server now offers a list, but the next check is an hour away ...
        System.setProperty(AVLEngine.UPDATE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/avl");
        waitMainLooper(2000);
        assertEquals(0, hits.get());

        // ... until the gate asks: then the check finds version 2 and the update installs it.
        UpdateGate.getInstance().setPending();
        for (int i = 0; i < 100 && !"2".equals(AVLEngine.GetVirusDatabaseVersion()); i++) {
            waitMainLooper(100);
        }
        assertEquals("2", AVLEngine.GetVirusDatabaseVersion());
        assertTrue(hits.get() >= 2);
    }

    private static void waitMainLooper(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
