/*
 * Tests ConfigLoader against a local HTTP server, with the config URL passed through the
 * lansavik.config.url system property. The server counts requests and returns a JSON array of
 * ckey/cvalue objects. The first load must turn that array into a key/value map. The second load
 * must return an equal map without another request while the cache is fresh.
 */
package com.lansavik.general.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Remote config: the server's list becomes the key/value map, and a fresh cache answers the next load. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void serverListBecomesTheMapAndTheCacheAnswersTheNextLoad() throws Exception {
        // Incremented on the server's handler thread and read on the test thread, hence atomic.
        final AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config/get", exchange -> {
            requests.incrementAndGet();
            byte[] body = "[{\"ckey\":\"addt\",\"cvalue\":\"1\"},{\"ckey\":\"rate\",\"cvalue\":\"5\"}]"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            System.setProperty("lansavik.config.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/config/get");
            ConfigLoader loader = new ConfigLoader(RuntimeEnvironment.getApplication(), "mirilio", true);
            HashMap<String, String> first = loader.load();
            assertEquals("1", first.get("addt"));
            assertEquals("5", first.get("rate"));

            HashMap<String, String> second = loader.load();
            assertEquals(first, second);
            // Exactly one request was made, so the second load came from the cache.
            assertEquals(1, requests.get());
            // A ConfigCache opened on the ".conf.cache" file reports fresh after the loads.
            assertTrue(new ConfigCache(RuntimeEnvironment.getApplication(), ".conf.cache", 86400000L).isFresh());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server bound.
            server.stop(0);
        }
    }
}
