/*
 * Checks UserBinder.bindUser against a passport server started inside the test on a loopback port,
 * reached through the mirilio.passport.url property. The handler URL-decodes the request body into
 * requestBody. It answers with a fixed JSON profile under the status held in status, which the
 * error test sets to 500. Result counts a latch down on either callback, so the test thread can
 * wait up to 10 s for whichever outcome comes.
 */
package com.mirilio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirilio.model.ThirdPartyUser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import com.mirilio.ThisMachine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserBinderTest {

    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    private HttpServer server;
    /**
     * Written on the server thread and read by the test thread, hence volatile.
     */
    private volatile String requestBody;
    /**
     * Read by the handler when it answers, so a test must set it before calling bindUser.
     */
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/thirdparty/bind", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // Decoding the whole body lets the test match fields as plain key=value text.
            requestBody = URLDecoder.decode(bytes.toString("UTF-8"), "UTF-8");
            byte[] answer = "{\"nickname\":\"Ann\",\"avatar\":\"\"}".getBytes("UTF-8");
            // The profile body is sent even with status 500, so the error test shows that the
            // client judges failure by the status and not by the body.
            exchange.sendResponseHeaders(status, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // Replaces the port-9 address ThisMachine set for this class; setProperty overwrites it
        // regardless of the earlier value.
        System.setProperty("mirilio.passport.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("mirilio.passport.url");
    }

    private static class Result implements BindCallback {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * These fields are written before countDown, so after await returns the test thread sees
         * them without volatile.
         */
        String response;
        Exception error;

        @Override
        public void onSuccess(String response) {
            this.response = response;
            done.countDown();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            done.countDown();
        }
    }

    @Test
    public void bindPostsTheThirdPartyUserAndHandsBackTheProfileText() throws Exception {
        ThirdPartyUser user = new ThirdPartyUser();
        user.setPlatform("QQ");
        user.setAppId("app-1");
        user.setOpenId("open-2");
        user.setAccessToken("token-3");
        Result result = new Result();
        UserBinder.bindUser(user, result);
        // The test fails here if neither callback arrives within 10 s.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));

        assertNull(result.error);
        assertEquals("{\"nickname\":\"Ann\",\"avatar\":\"\"}", result.response);
        // The user's fields are sent under the form names platform, appid, openid and actoken.
        assertTrue(requestBody, requestBody.contains("platform=QQ"));
        assertTrue(requestBody, requestBody.contains("appid=app-1"));
        assertTrue(requestBody, requestBody.contains("openid=open-2"));
        assertTrue(requestBody, requestBody.contains("actoken=token-3"));
    }

    @Test
    public void serverErrorIsReportedAsAnError() throws Exception {
        status = 500;
        Result result = new Result();
        // An empty user is enough here, since the 500 status alone must produce the error.
        UserBinder.bindUser(new ThirdPartyUser(), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertNull(result.response);
        assertNotNull(result.error);
    }
}
