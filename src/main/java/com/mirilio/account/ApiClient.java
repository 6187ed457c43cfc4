/*
 * Sends a URL-encoded form as a blocking HTTP POST and delivers the response body, or the
 * exception, through a BindCallback. Each request opens its own connection to baseUrl plus path
 * and disconnects it afterwards.
 */
package com.mirilio.account;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Posts a form to a path under the account server's base URL and hands the response text to the
 * callback.
 */
public class ApiClient {
    /**
     * Joined to each path by plain concatenation; no slash is inserted between them.
     */
    private final String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Runs on the caller's thread. A status other than 2xx or an I/O failure goes to onError.
     */
    public void request(String path, Map<String, String> headers, List<NameValuePair> form,
            String charset, BindCallback callback) {
        // A null charset falls back to UTF-8, which is used for encoding the form and for decoding
        // the response.
        String encoding = charset != null ? charset : "UTF-8";
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (form != null) {
                for (NameValuePair pair : form) {
                    // The separator goes before every pair but the first, giving a=1&b=2.
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // A null value is sent as an empty string, giving "name=".
                    body.append(URLEncoder.encode(pair.getName(), encoding)).append('=')
                            .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), encoding));
                }
            }
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A timeout while connecting or reading surfaces as an exception passed to onError.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Caller headers are set after the default Content-Type, so a header with that
                    // name replaces it.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A null or empty form sends an empty body.
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(encoding));
            out.close();

            int code = connection.getResponseCode();
            // Non-2xx codes such as 404 become an IOException, so they take the same onError path
            // as network failures.
            if (code < 200 || code >= 300) {
                throw new java.io.IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Buffers the whole response in memory, 4 KB per read.
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            if (callback != null) {
                callback.onSuccess(bytes.toString(encoding));
            }
        } catch (Exception e) {
            // This catch also receives UnsupportedEncodingException from an unknown charset; a
            // null callback drops the failure.
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            // Connection is still null only if the failure happened before it was opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
