/*
 * Runs the phone-info page against a local HTTP server and checks the hardware lookup from request
 * to shown rows. startServer binds the server to a free loopback port before the test and passes
 * its /api/ and /log addresses to the app through system properties; stopServer clears them and
 * stops the server. The /api/ handler records the request's query and body in query, then replies
 * with XML encrypted by encrypt. The test launches the page on a connected Wi-Fi network, waits
 * for its items, checks the recorded request and reads rows back through valueOf.
 */
package com.lansavik.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.info.items.BaseInfoItem;
import com.lansavik.info.items.PhoneInfoItem;
import com.lansavik.info.plugin.ModulePhoneInfoRegister;
import com.lansavik.info.upload.ApiClient;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.callback.BundleHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Phone info online: the hardware lookup posts the device to the hardware server (a local one
 * here), decrypts its reply and lists the server's values in the detailed list.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneInfoHardwareTest {
    /**
     * Created in startServer and stopped in stopServer, so one server serves the whole class.
     */
    private static HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile; it holds
     * the URL query and the request body joined by '&', so a field sent in either place is found.
     */
    private static volatile String query;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URLs are built; the
        // backlog 0 means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            // getQuery gives null when the URL has no query, yielding 'null&...'; the substring
            // checks still find the body's fields.
            query = exchange.getRequestURI().getQuery() + "&" + read(exchange.getRequestBody());
            // The key is read from ApiClient.getSignature() only after a client has been
            // constructed, and the page decrypts with the client's signature, so both sides use
            // the same key.
            new ApiClient("YOUR_API_KEY", "en");
            // The reply has result code 1, a cpumodel and gps but no nfc attribute; the test
            // expects the two values listed and NFC shown as unknown.
            byte[] body = encrypt("<root><result code=\"1\"/><hardinfo cpumodel=\"Test SoC\" gps=\"yes\"/></root>",
                    ApiClient.getSignature()).getBytes("UTF-8");
            // The length is the exact byte count of the hex text, so the client reads a
            // fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The log endpoint only acknowledges: length -1 sends a 200 with no body, and close ends
        // the exchange.
        server.createContext("/log", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The app receives the server's address through these properties, so they must be set
        // before the page launches, which BeforeClass ensures.
        System.setProperty("lansavik.hardware.url", base + "/api/");
        System.setProperty("lansavik.log.url", base + "/log");
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the stop so later classes in the same JVM are not given this server's
        // address.
        System.clearProperty("lansavik.hardware.url");
        System.clearProperty("lansavik.log.url");
        // Delay 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void listsTheServersHardwareValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set as active so the page takes its online path.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ModuleOperator.registerWith(new ModulePhoneInfoRegister());
        BundleHandler module = ModuleOperator.getModule("phoneinfo", BundleHandler.class);
        // launch starts MajorCommonActivity; the started intent is replayed into a Robolectric
        // activity so the page's fragment exists.
        assertTrue(module.launch(app));
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        PhoneInfoFragment page = (PhoneInfoFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        // Items arrive off the main thread: each pass advances the main looper 50 ms of virtual
        // time to deliver posted results, then sleeps 10 ms so the worker and the server progress,
        // for at most 300 passes.
        for (int i = 0; i < 300 && page.infoItems == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNotNull(page.infoItems);

        // The request is URL-encoded, so it is decoded before the plain substring checks for lang,
        // brand and model.
        String sent = URLDecoder.decode(query, "UTF-8");
        assertTrue(sent, sent.contains("lang=en"));
        assertTrue(sent, sent.contains("brand=" + Build.BRAND));
        assertTrue(sent, sent.contains("model=" + Build.MODEL));
        assertEquals("Test SoC", valueOf(page, page.getString(R.string.phone_cpu_model)));
        assertEquals(page.getString(R.string.phone_support), valueOf(page, page.getString(R.string.phone_gps)));
        // With no nfc attribute in the reply, this row falls back to the unknown text.
        assertEquals(page.getString(R.string.phone_unkown), valueOf(page, page.getString(R.string.phone_nfc)));
    }

    /**
     * Finds the first PhoneInfoItem whose title equals title, inflates its row into a throwaway
     * FrameLayout parent and returns the IdRes2.value text; fails the test if no row matches.
     */
    private static String valueOf(PhoneInfoFragment page, String title) {
        for (BaseInfoItem item : page.infoItems) {
            if (item instanceof PhoneInfoItem && title.equals(String.valueOf(item.getTitle()))) {
                View row = item.getItemView(null, new FrameLayout(page.getActivity()));
                return ((TextView) row.findViewById(IdRes2.value)).getText().toString();
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // read returns -1 at end of stream, ending the loop; decoding as UTF-8 only at the end
        // keeps multi-byte characters split across reads whole.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** The server's reply: DES with the client's signature as key, in lower-case hex. */
    private static String encrypt(String text, String key) {
        try {
            // Plain 'DES' uses the provider's default mode and padding; DESKeySpec takes the first
            // 8 bytes of the key's default-charset bytes and throws if there are fewer.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes("UTF-8"))) {
                // Each byte becomes two lower-case hex digits with the sign masked: byte -1 gives
                // 'ff', byte 10 gives '0a'.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any cipher failure fails the handler instead of sending a reply the client cannot
            // decrypt.
            throw new IllegalStateException(e);
        }
    }
}
