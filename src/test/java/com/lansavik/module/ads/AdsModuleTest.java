/*
 * Checks the 'cads' ad module against a local config server that sets addt to 1. configServer
 * starts the server and publishes its URL before the app starts; the test then polls
 * createBannerAd until a slot is returned, binds a banner and a full-screen slot to one panel, and
 * listens on the shared bus for AdShownEvent posts. With no ad delivered, the panel stays empty
 * and no event arrives.
 */
package com.lansavik.module.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.general.device.BusHolder;
import com.lansavik.module.ads.dt.plugin.AdsModuleRegister;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.AdShownEvent;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

/**
 * The "cads" module: its slots open when the remote config sets addt to 1, and on the ad SDK
 * stand-in, which has no ads, a shown slot stays empty and reports no shown ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsModuleTest {
    private static HttpServer server;
    /**
     * Filled by onShown while this instance is registered on the bus.
     */
    private final List<AdShownEvent> shown = new ArrayList<AdShownEvent>();

    /** The app fetches its remote config when it starts, so the local config server runs first. */
    @BeforeClass
    public static void configServer() throws Exception {
        // Port 0 picks a free port, read back for the URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            // A JSON array of key/value pairs; only addt is sent, with value '1'.
            byte[] body = "[{\"ckey\":\"addt\",\"cvalue\":\"1\"}]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("lansavik.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
    }

    /**
     * Otto calls this for each AdShownEvent posted while the test is registered.
     */
    @Subscribe
    public void onShown(AdShownEvent item) {
        shown.add(item);
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the stop so the address does not outlive the server.
        System.clearProperty("lansavik.config.url");
        server.stop(0);
    }

    @Test
    public void slotsOpenWithTheConfigAndStayEmptyWithoutAnAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleOperator.registerWith(new AdsModuleRegister());
        EntryProvider ads = ModuleOperator.getModule("cads", EntryProvider.class);
        assertNotNull(ads);
        // The app's start already ran init; a second call does nothing.
        ads.init(app);
        EntryView banner = null;
        // Slots stay closed until the config has been fetched; each pass runs 50 ms of main-looper
        // work, sleeps for the fetch thread and asks again, for up to 300 passes.
        for (int i = 0; i < 300 && banner == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            banner = ads.createBannerAd(app, "slot_main", 1);
        }
        assertNotNull("addt=1 enables the slots", banner);

        // Registered only around the binds so only events from these two slots are recorded.
        BusHolder.getBus().register(this);
        FrameLayout panel = new FrameLayout(app);
        banner.bind(panel);
        EntryView full = ads.createFullScreenAd(app, "slot_full", 1, 0);
        full.bind(panel);
        // Lets any posted load result reach the panel or the bus before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        BusHolder.getBus().unregister(this);
        // No child view means neither slot attached anything.
        assertEquals(0, panel.getChildCount());
        assertTrue(shown.isEmpty());
    }
}
