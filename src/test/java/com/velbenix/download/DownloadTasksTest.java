/*
 * Drives the "download" module's engine against a LocalServer on a loopback port. Each test builds
 * an AppInfo pointing at a served APK and enqueues it through the module's LoadingHost or the
 * static DownloadTasks helpers, which share one DownloadStore. It then polls store state or
 * listener events while draining the Robolectric main looper. One test follows a fast download to
 * a byte-exact file, and one walks a slow task through running, paused, cancelled and completed,
 * checking what enqueue and retry return at each step. The third starts DownloadService to see
 * whether a finished APK opens an install screen.
 */
package com.velbenix.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.IMockService;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.modules.loading.LoadingHost;
import com.market.api.model.AppInfo;
import com.velbenix.download.task2.DownloadTasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import z.hol.net.download.DownloadTask;
import z.hol.net.download.DownloadTaskListener;
import z.hol.net.download.file.DownloadStore;

/**
 * The download engine as the app wires it: the "download" module's store fetching from a local
 * server, and the enqueue rules callers rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTasksTest {

    /**
     * Static and never reset, so each AppInfo built by app() in this run gets its own id and
     * package name (5000, 5001, ...), and findTask cannot hit a task an earlier test left behind.
     */
    private static long nextId = 5000;

    private LocalServer server;
    private LoadingHost host;
    private DownloadStore store;
    /**
     * 204800 bytes, which LocalServer writes in 25 chunks of 8192. With the 100 ms pause of
     * /slow.apk that takes about 2.5 s, long enough for the state test to catch the task
     * downloading and pause it.
     */
    private final byte[] apk = new byte[200 * 1024];

    @Before
    public void setUp() throws Exception {
        // A fixed seed gives the same body every run, and random content lets assertArrayEquals
        // catch a lost or misordered chunk.
        new Random(7).nextBytes(apk);
        server = new LocalServer();
        server.serve("/fast.apk", apk, "application/vnd.android.package-archive", 0);
        server.serve("/slow.apk", apk, "application/vnd.android.package-archive", 100);
        host = ModuleOperator.getModule("download", LoadingHost.class);
        store = host.getDownloadStore();
    }

    @After
    public void tearDown() {
        // Stops with no grace delay, so an unfinished slow transfer does not hold up the next
        // test.
        server.stop();
    }

    private AppInfo app(String path) {
        AppInfo info = new AppInfo();
        info.setId(nextId++);
        info.setAppName("Demo");
        info.setVersion("1.0");
        info.setVersionCode(1);
        info.setPackageName("com.example.demo" + info.getId());
        info.setAppDownloadUrl(server.url(path));
        info.setFlags(1024);
        info.setSourceType(2);
        return info;
    }

    private long taskId(AppInfo info) {
        // Keyed by app id and the source type app() set (2), so it finds only the task enqueued
        // for that AppInfo.
        return store.findTask(info.getId(), info.getSourceType()).getId();
    }

    /**
     * Polls for up to 60 s, draining the main looper before each 20 ms sleep so posted callbacks
     * run. The last idle delivers anything posted just as the condition turned true, before the
     * caller asserts.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsTheFileWithProgressAndStates() throws Exception {
        final List<String> events = new ArrayList<>();
        final List<Long> progress = new ArrayList<>();
        DownloadTaskListener listener = new DownloadTaskListener() {
            @Override
            public void onWait(long id) {
                events.add("wait");
            }

            @Override
            public void onPrepare(long id) {
                events.add("prepare");
            }

            @Override
            public void onStart(long id, long downloadSize, long totalSize) {
                events.add("start");
            }

            @Override
            public void onComplete(long id) {
                events.add("complete");
            }

            @Override
            public void onProgress(long id, long current, long total) {
                progress.add(current);
                // LocalServer sends a Content-Length equal to the body size, so every call must
                // report 204800 as the total.
                assertEquals(apk.length, total);
            }
        };
        store.registerListener(listener);
        final AppInfo info = app("/fast.apk");

        assertEquals(1, host.enqueueDownload(info));
        waitFor(() -> events.contains("complete"));
        store.unregisterListener(listener);

        File file = new File(DownloadTasks.getApkPath(info));
        assertEquals(file.getPath(), host.getSavePath(info));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // Progress goes only to the progress list, so events holds one entry per state change, in
        // this order.
        assertEquals("[wait, prepare, start, complete]", events.toString());
        assertFalse(progress.isEmpty());
        assertEquals(apk.length, (long) progress.get(progress.size() - 1));
        // a second request for a finished download reports it finished instead of fetching again
        assertEquals(3, host.enqueueDownload(info));
        // A single request overall shows that the result 3 came from the stored task, not from a
        // second fetch.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void enqueueFollowsTheTaskState() throws Exception {
        final AppInfo info = app("/slow.apk");
        assertFalse(DownloadTasks.exists(info, store));
        assertEquals(1, DownloadTasks.enqueue(info, store));
        final long id = taskId(info);
        // waiting, preparing or downloading: reported as running, nothing new starts
        assertEquals(4, DownloadTasks.enqueue(info, store));

        // Pausing needs a live transfer, so the test first waits for DOWNLOADING, then waits for
        // the pause to take effect.
        waitFor(() -> store.getState(id) == DownloadTask.STATE_DOWNLOADING);
        store.pauseTask(id);
        waitFor(() -> store.getState(id) == DownloadTask.STATE_PAUSED);
        // paused without permission to start: reported as restartable, left paused
        assertEquals(2, DownloadTasks.enqueue(info, store, false));
        assertEquals(DownloadTask.STATE_PAUSED, store.getState(id));
        // paused: restarted
        assertEquals(2, DownloadTasks.enqueue(info, store));
        assertTrue(DownloadTasks.retry(info, store));
        waitFor(() -> store.getState(id) == DownloadTask.STATE_DOWNLOADING);

        // Cancelling leaves the task in the store in STATE_FAILED rather than removing it, as the
        // next checks show.
        DownloadTasks.cancel(info, store);
        waitFor(() -> store.getState(id) == DownloadTask.STATE_FAILED);
        assertTrue(DownloadTasks.exists(info, store));
        assertFalse(DownloadTasks.isCompleted(info, store));
        // cancelled: retry starts it again
        assertTrue(DownloadTasks.retry(info, store));
        waitFor(() -> DownloadTasks.isCompleted(info, store));
        // Once the task has completed, retry gives false and enqueue gives 3, as in the first
        // test.
        assertFalse(DownloadTasks.retry(info, store));
        assertEquals(3, DownloadTasks.enqueue(info, store));
        assertArrayEquals(apk, Files.readAllBytes(new File(DownloadTasks.getApkPath(info)).toPath()));
    }

    @Test
    public void installToggleDecidesWhetherAFinishedApkIsInstalled() throws Exception {
        // the host service brings DownloadService up the way the system runs it
        IMockService service = MockServiceManager.getInstance().getService(DownloadService.class.getName());
        LansavikService hostService = Robolectric.buildService(LansavikService.class).get();
        service.attachService(hostService);
        service.onCreate();
        // told after DownloadService's own listener, which registered first
        final List<Long> completed = new ArrayList<>();
        DownloadTaskListener listener = new DownloadTaskListener() {
            @Override
            public void onComplete(long id) {
                completed.add(id);
            }
        };
        // DownloadService sets this field while starting. Registering only after it is set keeps
        // the test's listener second, so when completed gains an id the service has already
        // handled that completion.
        waitFor(() -> ((DownloadService) service).listener != null);
        store.registerListener(listener);
        try {
            final AppInfo quiet = app("/fast.apk");
            host.enqueueDownload(quiet);
            waitFor(() -> completed.contains(taskId(quiet)));
            // getNextStartedActivity consumes the intent, so the later check sees only activities
            // started after this point.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            host.getAutoInstallToggle().setEnabled(true);
            final AppInfo installed = app("/fast.apk");
            host.enqueueDownload(installed);
            waitFor(() -> completed.contains(taskId(installed)));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(intent);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.fromFile(new File(DownloadTasks.getApkPath(installed))), intent.getData());
        } finally {
            store.unregisterListener(listener);
            service.onDestroy();
            service.detachService(hostService);
        }
    }
}
