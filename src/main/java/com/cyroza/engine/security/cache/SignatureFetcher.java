package com.cyroza.engine.security.cache;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import z.hol.utils.io.StreamCopier;

/**
 * Fetches a virus description from the description server named by the system property
 * "cyroza.engine.describe.url" (answer: the English line, then the Chinese line). Without a server,
 * or when the fetch fails, both are "none".
 */
public final class SignatureFetcher {
    public static final String DESCRIBE_URL_PROPERTY = "cyroza.engine.describe.url";

    final Context context;
    final Description description = new Description();
    private SignatureListener listener;

    public SignatureFetcher(Context context) {
        this.context = context;
    }

    public void setListener(SignatureListener listener) {
        this.listener = listener;
    }

    /** Runs on the caller's thread, then tells the listener. */
    public void fetch(String path) {
        description.english = "none";
        description.chinese = "none";
        String url = System.getProperty(DESCRIBE_URL_PROPERTY);
        if (url != null && url.length() > 0) {
            try {
                String[] lines = get(url + (url.contains("?") ? "&" : "?") + "name="
                        + URLEncoder.encode(path, "UTF-8")).split("\n");
                if (lines.length > 0 && lines[0].trim().length() > 0) {
                    description.english = lines[0].trim();
                }
                if (lines.length > 1 && lines[1].trim().length() > 0) {
                    description.chinese = lines[1].trim();
                }
            } catch (IOException ignored) {
            }
        }
        if (listener != null) {
            listener.resolve();
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return StreamCopier.readString(conn.getInputStream(), 0, null);
        } finally {
            conn.disconnect();
        }
    }

    /** A description in both languages. */
    static final class Description {
        String english;
        String chinese;

        String get(String column) {
            return "zh".equals(column) ? chinese : english;
        }
    }
}
