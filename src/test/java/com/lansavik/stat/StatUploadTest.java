/*
 * Checks stat reporting end to end against an HTTP server started inside the test on a loopback
 * port. A tracked event must be posted, and a post answered with 500 must come again in the next
 * upload pass until the server accepts it. The server's handler puts each decoded form body in a
 * queue that the test thread drains. A shared volatile flag makes the handler refuse the first
 * post carrying the value first exactly once. The stat URL property points at this server during
 * each test and is cleared afterwards. A second test checks that a flushed record is read back by
 * a new store on the same file.
 */
package com.lansavik.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Tracked events are stored, then posted to the stat server; one the server refuses is sent again. */
@RunWith(RobolectricTestRunner.class)
public class StatUploadTest {

    /** The smallest reporter, as the app's StatsReporter is one. */
    static class Reporter extends AbstractStatsReporter {
        /**
         * The value goes into a one-entry map under key k, so the tests find it in the decoded
         * post as the JSON pair "k":"<value>".
         */
        void event(String name, String value) {
            track(7, "evt_" + name, Collections.singletonMap("k", value));
        }
    }

    private HttpServer server;
    /**
     * The server's handler thread fills this queue and the test thread drains it, so each decoded
     * body crosses between the threads through the blocking queue without further locking.
     */
    private final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
    /**
     * Starts true for each test instance and is cleared after the first refusal, so a resend of
     * the same record gets 200.
     */
    private volatile boolean refuseFirst = true;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the chosen port is read back into the URL
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/st", exchange -> {
            // The whole body is URL-decoded, so JSON quotes and colons can be matched as plain
            // text.
            String form = URLDecoder.decode(read(exchange.getRequestBody()), "UTF-8");
            int status = 200;
            // Only the first post containing "k":"first" is refused; any later post, including a
            // resend of that record, is answered with 200.
            if (refuseFirst && form.contains("\"k\":\"first\"")) {
                refuseFirst = false;
                status = 500;
            }
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            // Refused posts are queued as well, so the first pass still sees "first" even though
            // the server answered 500.
            posts.add(form);
        });
        server.start();
        System.setProperty("lansavik.stat.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/st");
    }

    @After
    public void stopServer() {
        // Cleared so later tests in the same JVM do not read a URL whose server has stopped.
        System.clearProperty("lansavik.stat.url");
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Runs the upload that tracking schedules 10 s ahead; returns what that pass posted. */
    private String runUploadPass(String expected) throws InterruptedException {
        // Moves the main looper's clock 11 s forward, past the 10 s delay, so the scheduled upload
        // runs; the loop below then waits in real time for its post to reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        StringBuilder pass = new StringBuilder();
        long deadline = System.currentTimeMillis() + 10000;
        // Collects every post for up to 10 s of real time until one holds the expected pair.
        while (!pass.toString().contains(expected) && System.currentTimeMillis() < deadline) {
            String post = posts.poll(100, TimeUnit.MILLISECONDS);
            if (post != null) {
                pass.append(post).append('\n');
            }
        }
        String post;
        // After that, collection continues until 500 ms pass with no post. This way a resent
        // record that arrives next to the new one, such as first beside second, belongs to the
        // same pass.
        while ((post = posts.poll(500, TimeUnit.MILLISECONDS)) != null) {
            pass.append(post).append('\n');
        }
        return pass.toString();
    }

    @Test
    public void eventsReachTheServerAndARefusedOneIsSentAgain() throws Exception {
        Reporter reporter = new Reporter();
        // init must return true before any event is tracked.
        assertTrue(reporter.init(RuntimeEnvironment.getApplication()));

        reporter.event("a", "first");
        // The pass contains the refused post, because the handler queues a body before it knows
        // the outcome.
        String pass1 = runUploadPass("\"k\":\"first\"");
        assertTrue(pass1, pass1.contains("LogType=mgyunst") && pass1.contains("\"k\":\"first\""));

        // the server refused "first", so it is still stored and goes again with "second"
        reporter.event("b", "second");
        String pass2 = runUploadPass("\"k\":\"second\"");
        assertTrue(pass2, pass2.contains("\"k\":\"first\"") && pass2.contains("\"k\":\"second\""));

        // both were accepted and deleted
        reporter.event("c", "third");
        String pass3 = runUploadPass("\"k\":\"third\"");
        assertTrue(pass3, pass3.contains("\"k\":\"third\""));
        // In the third pass only "third" may appear; a resent first or second would mean an
        // accepted record was kept.
        assertFalse(pass3, pass3.contains("\"k\":\"first\"") || pass3.contains("\"k\":\"second\""));
    }

    @Test
    public void aStoredEventIsWrittenToItsFileAndTheNextStoreReadsItBack() throws Exception {
        StatsStore store = StatsStore.openFile(RuntimeEnvironment.getApplication(), "st_kept.dat");
        StatRecord record = new StatRecord();
        record.logType = "mgyunst";
        record.data = "kept";
        store.saveRecord(record);
        // Flushes before a second store opens the same file name, so the record is on disk when
        // the second store reads it.
        store.flushIfDirty();

        // a new process opens the same file and restores its records
        StatsStore next = StatsStore.openFile(RuntimeEnvironment.getApplication(), "st_kept.dat");
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s rather than asserting at once, so loading that finishes after
        // openFile returns still passes.
        while (next.loadRecords().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(1, next.loadRecords().size());
        assertEquals("kept", next.loadRecords().get(0).data);
    }
}
