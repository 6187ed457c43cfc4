// Stands in for the z.hol utility library: GET and form POST over Apache HttpClient, body read as text.
package z.hol.net.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class HttpClient2 {

    private static final int TIMEOUT_MS = 15000;
    private static CloseableHttpClient sharedClient;

    private final CloseableHttpClient client = newClient();

    private static CloseableHttpClient newClient() {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS).build();
        RegistryBuilder<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory());
        try {
            sockets.register("https", SSLConnectionSocketFactory.getSocketFactory());
        } catch (LinkageError e) {
            // the platform's older org.apache.http classes shadow the ones TLS needs: plain HTTP only
        }
        return HttpClients.custom().setDefaultRequestConfig(config)
                .setConnectionManager(new PoolingHttpClientConnectionManager(sockets.build())).build();
    }

    /** One client shared by callers that build their own requests. */
    public static synchronized HttpClient getClient() {
        if (sharedClient == null) {
            sharedClient = newClient();
        }
        return sharedClient;
    }

    /** Pairs keys[i] with values[i]; a null value is sent empty. */
    public static HttpPostData buildParams(String[] keys, String[] values) {
        HttpPostData data = new HttpPostData();
        for (int i = 0; i < keys.length; i++) {
            String value = values != null && i < values.length ? values[i] : null;
            data.add(new BasicNameValuePair(keys[i], value == null ? "" : value));
        }
        return data;
    }

    /** GET; retries extra attempts after an I/O failure. Null for a bad URL or when every attempt failed. */
    public HttpResponse2 request(int retries, String url) {
        try {
            return send(retries, new HttpGet(url));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** POST of the form fields in UTF-8. */
    public HttpResponse2 request(int retries, String url, List<NameValuePair> params) {
        return request(retries, url, params, true);
    }

    /** POST of the form fields, in UTF-8 when utf8 is set, else in ISO-8859-1. */
    public HttpResponse2 request(int retries, String url, List<NameValuePair> params, boolean utf8) {
        HttpPost post;
        try {
            post = new HttpPost(url);
        } catch (RuntimeException e) {
            return null;
        }
        if (params != null) {
            post.setEntity(new UrlEncodedFormEntity(params,
                    utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1));
        }
        return send(retries, post);
    }

    public HttpResponse2 execute(int retries, String url, List<NameValuePair> params) {
        return request(retries, url, params);
    }

    public HttpResponse2 post(String url, List<NameValuePair> params) {
        return request(0, url, params);
    }

    private HttpResponse2 send(int retries, HttpUriRequest request) {
        for (int attempt = 0; attempt <= Math.max(0, retries); attempt++) {
            CloseableHttpResponse response = null;
            try {
                response = client.execute(request);
                HttpEntity entity = response.getEntity();
                String body = entity == null ? null : EntityUtils.toString(entity, StandardCharsets.UTF_8);
                return new HttpResponse2(response.getStatusLine().getStatusCode(), body);
            } catch (IOException | RuntimeException e) {
                // try again, or give up with null below
            } finally {
                if (response != null) {
                    try {
                        response.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return null;
    }

    public void close() {
        try {
            client.close();
        } catch (IOException ignored) {
        }
    }
}
