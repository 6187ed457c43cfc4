/*
 * Tests point the recommendations client at a LocalServer by setting two system properties to its
 * URL. Each test then calls the client directly and checks both the parsed result and the raw
 * request the server recorded. setUp clears the RecommendManager singleton first, so getInstance
 * builds an instance for this test's server and app context. tearDown closes the server and
 * removes both properties.
 */
package com.lansavik.clean.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.model.SameTypeApp;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.scan.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/** The recommendations client against a local server. */
@RunWith(RobolectricTestRunner.class)
public class RecommendManagerTest {

    /**
     * A new server for each test. Its requests list holds what the client sent, in order.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Without this, getInstance could hand back the instance a previous test built for its own
        // server.
        EngineTestSupport.resetSingletons(RecommendManager.class);
        server = new LocalServer();
        System.setProperty("clean.server.vendor.products", server.url());
        System.setProperty("clean.server.vendor.api", server.url());
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("clean.server.vendor.products");
        System.clearProperty("clean.server.vendor.api");
    }

    @Test
    public void sameTypeAppsComeFromTheServer() {
        // The reply holds one category whose pkgs field lists two packages separated by a comma.
        // It must still yield exactly one SameTypeApp.
        server.answer("/api/downjump", "{\"version\":\"3\",\"data1\":[{\"type\":\"browser\",\"cname\":\"浏览器\","
                + "\"ename\":\"Browsers\",\"pkgs\":\"com.example.web1,com.example.web2\"}]}");

        List<SameTypeApp> apps = RecommendManager.getInstance(RuntimeEnvironment.getApplication())
                .getSameTypeApps(RuntimeEnvironment.getApplication(), true);

        assertEquals(1, apps.size());
        assertEquals("Browsers", apps.get(0).getEname());
        // The first recorded request must be a GET on downjump with productcode sccategory.
        assertTrue(server.requests.get(0).startsWith("GET /api/downjump?productcode=sccategory"));
    }

    @Test
    public void autoStartRatesArePostedAndReadBack() throws Exception {
        // The server answers with one rate, 85, for the news package.
        server.answer("/PkgAutoStartRate/GetPkgAutoStartRate", "[{\"pkg\":\"com.example.news\",\"percent\":85}]");
        AutoStartItem news = new AutoStartItem();
        news.packageName = "com.example.news";

        List<AutoStartItem> rates = RecommendManager.getInstance(RuntimeEnvironment.getApplication())
                .fetchAutoStartRates(Arrays.asList(news));

        assertEquals(1, rates.size());
        assertEquals("com.example.news", rates.get(0).packageName);
        // The reply's percent value becomes disableRate on the returned item.
        assertEquals(85, rates.get(0).disableRate);
        // The request line is URL-decoded first, so the JSON posted in the data field can be
        // compared as plain text. Only the pkg of each item is expected in it.
        String request = URLDecoder.decode(server.requests.get(0), "UTF-8");
        assertTrue(request, request.startsWith("POST /PkgAutoStartRate/GetPkgAutoStartRate data=[{\"pkg\":\"com.example.news\"}]"));
    }
}
