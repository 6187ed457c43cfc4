/*
 * Drives AppRepository against LocalServer. setUp serves the PAGE JSON at /api/apps and points the
 * repository there through the AppRepository.KEY_BASE_URL system property, which tearDown clears.
 * The tests check how a paged list is parsed and what query string is sent, and that a
 * "master_all" result is kept for AppListLoader to read once the server is gone. They also check
 * that a non-JSON body yields null and that the asynchronous loaders report success and failure to
 * a ViewResultHandler.
 */
package com.velbenix.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lansavik.general.http.line.ResponseListener;
import com.lansavik.general.http.line.ResponseResult;
import com.lansavik.general.http.line.ViewResultHandler;

import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;
import com.velbenix.download.LocalServer;
import com.velbenix.recommend.data.AppRepository;
import com.velbenix.recommend.local.AppListLoader;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The market API client against a local server: paged lists parsed through the app's Gson setup.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    /**
     * Two items with pageCount 3 and dataCount 5, so the counts the test checks must come from the
     * page fields, not from the data array. The first item has only icon48; the second has icon72
     * and icon48 plus promocover and editorworddesc.
     */
    static final String PAGE = "{\"pageNo\":1,\"pageCount\":3,\"dataCount\":5,\"data\":["
            + "{\"id\":7,\"name\":\"One\",\"packagename\":\"com.example.one\",\"version\":\"1.2\","
            + "\"versioncode\":12,\"icon48\":\"http://127.0.0.1/one.png\",\"size\":\"2.1M\","
            + "\"minsdkversion\":9,\"descbrief\":\"brief\",\"description\":\"full\",\"source\":\"appcool\"},"
            + "{\"id\":8,\"name\":\"Two\",\"packagename\":\"com.example.two\",\"version\":\"3.0\","
            + "\"versioncode\":30,\"icon72\":\"http://127.0.0.1/two72.png\",\"icon48\":\"http://127.0.0.1/two48.png\","
            + "\"promocover\":\"http://127.0.0.1/cover.png\",\"editorworddesc\":\"pick\"}]}";

    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalServer();
        server.serve("/api/apps", PAGE.getBytes(StandardCharsets.UTF_8), "application/json", 0);
        // notAPageGivesNull changes this property after setUp and expects the new address to be
        // used, so that test relies on the repository reading it at request time.
        System.setProperty(AppRepository.KEY_BASE_URL, server.url("/api/"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppRepository.KEY_BASE_URL);
    }

    @Test
    public void queryParsesThePagedList() {
        PagedResult<AppInfo> page = AppRepository.getInstance(app)
                .query("master_all", 0L, -1, 1, 50, "appcool");

        assertEquals(3, page.pageCount);
        assertEquals(5, page.dataCount);
        assertEquals(2, page.data.size());
        AppInfo one = page.data.get(0);
        assertEquals(7L, one.getId());
        assertEquals("One", one.getName());
        assertEquals("com.example.one", one.getPackageName());
        assertEquals("1.2", one.getVersion());
        assertEquals("full", one.getDescription());
        assertEquals(9, one.getMinSdkVersion());
        // no icon72: the 48 px icon is taken
        assertEquals("http://127.0.0.1/one.png", one.getIconUrl());
        AppInfo two = page.data.get(1);
        // Item two has both sizes, and its 72 px address wins over the 48 px one.
        assertEquals("http://127.0.0.1/two72.png", two.getIconUrl());
        assertEquals("http://127.0.0.1/cover.png", two.getPromoCover());
        assertEquals("pick", two.getEditorWordDesc());

        String request = server.requests.get(0);
        // Only the start and the tail of the query are pinned; the parameters built from 0L and -1
        // between them are left unchecked.
        assertTrue(request, request.startsWith("/api/apps?key=master_all&"));
        assertTrue(request, request.contains("&page=1&size=50&source=appcool"));
    }

    @Test
    public void masterListIsKeptForOfflineUse() {
        // Null here means nothing was cached before this test ran.
        assertNull(new AppListLoader(app).load());
        AppRepository.getInstance(app).query("rootmob_lanucher", 0L, -1, 1, 50, "appcool");
        // A query under another key, here "rootmob_lanucher", saves nothing.
        assertNull(new AppListLoader(app).load());

        AppRepository.getInstance(app).query("master_all", 0L, -1, 1, 50, "appcool");
        server.stop();

        // Once the server is down, query returns null instead of falling back to the cache. The
        // loader still reads the two saved items in their served order.
        assertNull(AppRepository.getInstance(app).query("master_all", 0L, -1, 1, 50, "appcool"));
        List<AppInfo> cached = new AppListLoader(app).load();
        assertEquals(2, cached.size());
        assertEquals("com.example.two", cached.get(1).getPackageName());
    }

    @Test
    public void notAPageGivesNull() throws Exception {
        // The new context sits beside /api/apps; only the changed base URL sends the query to the
        // HTML body.
        server.serve("/bad/apps", "<html>oops</html>".getBytes(StandardCharsets.UTF_8), "text/html", 0);
        System.setProperty(AppRepository.KEY_BASE_URL, server.url("/bad/"));
        assertNull(AppRepository.getInstance(app).query("master_all", 0L, -1, 1, 50, "appcool"));
    }

    @Test
    public void asyncLoadReportsThePageAsOperation100100() throws Exception {
        final List<Object> got = new ArrayList<>();
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onSuccess(int requestCode, int statusCode, Header[] headers, ResponseResult result) {
                got.add(requestCode);
                got.add(result.getData());
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Header[] headers, ResponseResult result,
                                  Throwable error) {
                got.add("failure " + requestCode);
            }

            @Override
            public void onFinish(int requestCode) {
                got.add("finish");
            }

            @Override
            public void onRetry(int retryNo, int delay) {
            }

            @Override
            public void onRequestStart(int requestCode) {
            }

            @Override
            public void onCancel(int requestCode) {
            }

            @Override
            public void onProgress(int requestCode, long current, long max) {
            }
        };
        AppRepository.getInstance(app).loadPromos("andromaster_moretools1", 0L, -1, 1, 50, "appcool",
                new ViewResultHandler(listener));
        // Three entries are expected on success: the request code, the parsed page and "finish".
        waitFor(got, 3);
        assertEquals(AppRepository.OP_APP_LIST, got.get(0));
        assertEquals(2, ((PagedResult<?>) got.get(1)).data.size());

        // With the server stopped, loadRecommend fails, so only the failure and the finish arrive,
        // in that order.
        server.stop();
        got.clear();
        AppRepository.getInstance(app).loadRecommend("cleaner_launcher", 0L, -1, 1, 16, "appcool",
                new ViewResultHandler(listener));
        waitFor(got, 2);
        assertEquals("[failure 100100, finish]", got.toString());
    }

    /**
     * Like the polling in the other tests, but it counts list entries and does not idle the looper
     * once more after the count is reached.
     */
    private static void waitFor(List<Object> got, int size) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (got.size() < size) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
