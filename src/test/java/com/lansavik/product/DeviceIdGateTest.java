/*
 * Tests that DeviceIdManager won't fetch a product id when its key check refuses. A local
 * HttpServer counts every request and would answer with a product id. The lansavik.deviceid.url
 * property points the manager at that server. The test refreshes the manager and waits for its
 * listener. It then checks that the listener got null, that no request arrived and that the
 * manager holds no id.
 */
package com.lansavik.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** The product-id fetch stays behind the native key check, which refuses: no request, no id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdGateTest {

    private HttpServer server;
    /**
     * Atomic because the server handler runs on the server's own thread, not the test thread.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A fetch would deliver "p-1", so a null id together with a zero count shows the
            // server was never asked.
            byte[] body = "[{\"productId\":\"p-1\"}]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("lansavik.deviceid.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("lansavik.deviceid.url");
        server.stop(0);
    }

    @Test
    public void refusedKeyCheckFetchesNothing() throws Exception {
        DeviceIdManager manager = DeviceIdManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), "mirilio");
        // One-element arrays let the anonymous listener write results back. "unset" tells a null
        // delivered by the callback apart from no callback at all.
        final String[] received = { "unset" };
        final boolean[] called = new boolean[1];
        manager.addListener(new DeviceIdListener() {
            @Override
            public void onProductIdReceived(String id) {
                received[0] = id;
                called[0] = true;
            }
        });

        manager.refresh();
        // Polls for up to 5 s, idling the main looper, so a callback posted there can run.
        long deadline = System.currentTimeMillis() + 5000;
        while (!called[0] && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(called[0]);
        assertEquals(null, received[0]);
        assertEquals(0, requests.get());
        assertEquals(null, manager.getDeviceId());
    }
}
