/*
 * Serves fixed response bodies by request path on a free local port and records every request as
 * its method, URI and body. answer fills the path table, url gives the base address with the port
 * the system picked, and close stops the server at once.
 */
package com.lansavik.clean.scan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A small HTTP server on 127.0.0.1 that answers fixed bodies by path and records the requests. */
public final class LocalServer implements AutoCloseable {

    private final HttpServer server;
    /**
     * A plain map that is read on the server's thread, so set every answer before the code under
     * test makes requests.
     */
    private final Map<String, byte[]> bodies = new HashMap<String, byte[]>();
    /**
     * Synchronized because the server's thread adds entries while the test thread reads them.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // The recorded URI keeps any query string, but the body is looked up by path
                // alone.
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + read(exchange.getRequestBody()));
                byte[] body = bodies.get(path);
                // A length of -1 tells the server no body follows; otherwise the exact byte length
                // is sent.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            }
        });
        server.start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads until the end of the stream and decodes the body as UTF-8.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public LocalServer answer(String path, byte[] body) {
        // A second answer for the same path replaces the first.
        bodies.put(path, body);
        return this;
    }

    public LocalServer answer(String path, String body) {
        return answer(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
