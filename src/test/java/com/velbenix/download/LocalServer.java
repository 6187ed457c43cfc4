package com.velbenix.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A small HTTP server on 127.0.0.1 for the tests: serves fixed bodies by path and records the
 * requests it saw.
 */
public class LocalServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile CountDownLatch gate = new CountDownLatch(0);

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    /** Holds every answer back until release(), so a screen is up before its data arrives. */
    public void hold() {
        gate = new CountDownLatch(1);
    }

    public void release() {
        gate.countDown();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves body at path; with chunkDelayMs > 0 it is sent in 8 KB chunks with a pause between. */
    public void serve(String path, byte[] body, String type, long chunkDelayMs) {
        server.createContext(path, exchange -> answer(exchange, body, type, chunkDelayMs));
    }

    private void answer(HttpExchange exchange, byte[] body, String type, long chunkDelayMs)
            throws IOException {
        requests.add(exchange.getRequestURI().toString());
        try {
            gate.await(120, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int off = 0; off < body.length; off += 8192) {
                out.write(body, off, Math.min(8192, body.length - off));
                out.flush();
                if (chunkDelayMs > 0) {
                    Thread.sleep(chunkDelayMs);
                }
            }
        } catch (InterruptedException | IOException ignored) {
            // the client went away (paused or cancelled download)
        }
    }

    public void stop() {
        release();
        server.stop(0);
    }
}
