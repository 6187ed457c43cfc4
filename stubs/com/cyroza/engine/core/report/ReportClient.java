// Stand-in for the antivirus engine SDK's false-positive report client (com.cyroza.engine.core.report): posts to the
// server named by the system property "cyroza.engine.report.url"; without one nothing can be sent.
package com.cyroza.engine.core.report;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class ReportClient {
    public static final String REPORT_URL_PROPERTY = "cyroza.engine.report.url";

    private ReportClient() {
    }

    /** Returns 0 when the server took the report, -1 otherwise. */
    public static Integer submit(String packageName, String content) {
        String url = System.getProperty(REPORT_URL_PROPERTY);
        if (url == null || url.length() == 0) {
            return -1;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            String body = "package=" + URLEncoder.encode(String.valueOf(packageName), "UTF-8")
                    + "&content=" + URLEncoder.encode(String.valueOf(content), "UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            return conn.getResponseCode() == 200 ? 0 : -1;
        } catch (IOException e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
