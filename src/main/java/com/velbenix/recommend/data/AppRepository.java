package com.velbenix.recommend.data;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.lansavik.general.http.line.LineResultHandler;
import com.lansavik.general.http.line.ResponseResult;
import com.market.api.model.AppInfo;
import com.market.api.model.PagedResult;
import com.velbenix.recommend.local.AppListLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.http.Header;

import z.hol.json.JsonUtils;

/**
 * Client of the market API: paged app lists by list key. The base URL is read from the system
 * property {@link #KEY_BASE_URL} each time a request is built.
 */
public class AppRepository {

    /** System property holding the market API base URL (tests point it at their local server). */
    public static final String KEY_BASE_URL = "velbenix.market.url";
    private static final String DEFAULT_BASE_URL = "http://market.example/api/";

    /** Operation code the asynchronous loads report to their handler. */
    public static final int OP_APP_LIST = 100100;

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private static final Type PAGE_TYPE = new TypeToken<PagedResult<AppInfo>>() { }.getType();

    private final Context context;

    private AppRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The repository keeps no state of its own, so each caller gets one bound to its context.
     */
    public static AppRepository getInstance(Context context) {
        return new AppRepository(context);
    }

    /**
     * Loads one page of the list named key. Returns null when the server cannot be reached or
     * answers with something other than a page.
     */
    public PagedResult<AppInfo> query(String key, long categoryId, int sort, int page, int size,
                                      String source) {
        try {
            return load(key, categoryId, sort, page, size, source);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Loads the page on a worker thread and reports it to handler as operation
     * {@link #OP_APP_LIST}: on success the result's data is the PagedResult.
     */
    public void loadPromos(final String key, final long categoryId, final int sort, final int page,
                           final int size, final String source, final LineResultHandler handler) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                handler.sendStart(OP_APP_LIST);
                ResponseResult result = new ResponseResult();
                try {
                    result.setData(load(key, categoryId, sort, page, size, source));
                    handler.sendSuccess(OP_APP_LIST, HttpURLConnection.HTTP_OK, new Header[0], result);
                } catch (IOException e) {
                    handler.sendFailure(OP_APP_LIST, 0, new Header[0], result, e);
                }
                handler.sendFinish(OP_APP_LIST);
            }
        });
    }

    public void loadRecommend(String key, long categoryId, int sort, int page, int size,
                              String source, LineResultHandler handler) {
        loadPromos(key, categoryId, sort, page, size, source, handler);
    }

    private PagedResult<AppInfo> load(String key, long categoryId, int sort, int page, int size,
                                      String source) throws IOException {
        String body = fetch(buildUrl(key, categoryId, sort, page, size, source));
        PagedResult<AppInfo> result = parse(body);
        if (result == null) {
            throw new IOException("not a page of apps");
        }
        if (!result.isEmpty()) {
            AppListLoader.save(context, key, body);
        }
        return result;
    }

    public PagedResult<AppInfo> loadApps(String key, long categoryId, int sort, int page, int size,
                                         String source) {
        return query(key, categoryId, sort, page, size, source);
    }

    public static PagedResult<AppInfo> parse(String body) {
        try {
            return JsonUtils.getGson().fromJson(body, PAGE_TYPE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    String buildUrl(String key, long categoryId, int sort, int page, int size, String source) {
        String base = System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL);
        return Uri.parse(base).buildUpon().appendEncodedPath("apps")
                .appendQueryParameter("key", key)
                .appendQueryParameter("cid", String.valueOf(categoryId))
                .appendQueryParameter("sort", String.valueOf(sort))
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("size", String.valueOf(size))
                .appendQueryParameter("source", source)
                .build().toString();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
