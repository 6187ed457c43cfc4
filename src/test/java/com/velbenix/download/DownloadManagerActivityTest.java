/*
 * Serves two APK-typed files from a LocalServer created for each test and queues downloads through
 * the host that ModuleOperator returns for "download". The screen under test is
 * DownloadManagerActivity, built from the intent that host.open starts. The module's DownloadStore
 * is shared state: the screen reads it, and the test reads it directly for states and counts, so
 * the tab labels are checked against counts taken from the store. Helpers poll the store while
 * draining the main looper, find fragments by type and rows by title, and read TextView texts.
 */
package com.velbenix.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.modules.loading.LoadingHost;
import com.market.api.model.AppInfo;
import com.velbenix.download.fragment.DownloadedFragment;
import com.velbenix.download.fragment.DownloadingFragment;
import com.velbenix.download.task2.DownloadTasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

import z.hol.loadingstate.view.ListViewWithLoadingState;
import z.hol.net.download.DownloadTask;
import z.hol.net.download.file.DownloadStore;

/**
 * The download manager screen as the "download" module opens it: two tabs with counts, rows whose
 * texts and buttons follow the task state, delete with confirmation, install of a finished APK.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {

    /**
     * Each AppInfo built by app takes the next id from here, and its package name is derived from
     * that id, so two apps in one test never share either.
     */
    private static long nextId = 7000;

    private LocalServer server;
    private LoadingHost host;
    private DownloadStore store;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // fast.apk is 64 KiB and gets 0 as the last argument; slow.apk is 400 KiB and gets 100.
        // The test needs the slow download to be seen in progress before it is paused.
        server.serve("/fast.apk", new byte[64 * 1024], "application/vnd.android.package-archive", 0);
        server.serve("/slow.apk", new byte[400 * 1024], "application/vnd.android.package-archive", 100);
        host = ModuleOperator.getModule("download", LoadingHost.class);
        store = host.getDownloadStore();
    }

    @After
    public void tearDown() {
        // Stops the server after each test; setUp creates a new one for the next.
        server.stop();
    }

    /**
     * Builds an AppInfo whose download URL points at a path on the local server. Version, flags
     * and source type 2 are fixed, and findTask later looks the task up by the id and this source
     * type.
     */
    private AppInfo app(String title, String path) {
        AppInfo info = new AppInfo();
        info.setId(nextId++);
        info.setAppName(title);
        info.setVersion("1.0");
        info.setVersionCode(1);
        info.setPackageName("com.example.dm" + info.getId());
        info.setAppDownloadUrl(server.url(path));
        info.setFlags(1024);
        info.setSourceType(2);
        return info;
    }

    /**
     * Checks the condition and fails once 60 seconds of wall time pass. Between checks it drains
     * the main looper and sleeps 20 ms so download threads progress. The final idle delivers
     * updates posted just as the condition turned true.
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

    /**
     * Counts tasks by whether their state is COMPLETED: true counts finished tasks, false counts
     * every other state, including paused and downloading.
     */
    private int count(boolean finished) {
        int n = 0;
        for (DownloadTask task : store.getAllTasks()) {
            if ((store.getState(task.getId()) == DownloadTask.STATE_COMPLETED) == finished) {
                n++;
            }
        }
        return n;
    }

    /**
     * Builds a new row with getView and no convertView for each position and returns the first
     * whose title matches, or null. The view reflects the adapter's data at call time, so callers
     * fetch it again after a state change.
     */
    private static View row(Fragment fragment, String title) {
        ListViewWithLoadingState list = fragment.getView().findViewById(R.id.loading_list);
        ListAdapter adapter = ((android.widget.ListView) list.getDataView()).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test if none is
     * attached.
     */
    private static <T extends Fragment> T fragment(DownloadManagerActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void listsFollowTheDownloadState() throws Exception {
        final AppInfo done = app("Done app", "/fast.apk");
        host.enqueueDownload(done);
        // The fast download must complete before the slow one is queued, so "Done app" is the
        // finished task and "Slow app" the pending one.
        waitFor(() -> DownloadTasks.isCompleted(done, store));
        final AppInfo slow = app("Slow app", "/slow.apk");
        host.enqueueDownload(slow);
        // The slow task is paused only after it has been seen downloading, so its row starts as
        // Paused with a Continue button.
        final long slowId = store.findTask(slow.getId(), slow.getSourceType()).getId();
        waitFor(() -> store.getState(slowId) == DownloadTask.STATE_DOWNLOADING);
        store.pauseTask(slowId);
        waitFor(() -> store.getState(slowId) == DownloadTask.STATE_PAUSED);

        // opened the way the module opens it, from the download notification
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // host.open must return true and start an activity. fromNotify is set to 1 on that intent
        // before the screen is built from it, and the pager must then be on index 1, the pending
        // tab.
        assertTrue(host.open(main));
        Intent intent = shadowOf(main).getNextStartedActivity();
        intent.putExtra("fromNotify", 1);
        ActivityController<DownloadManagerActivity> screen =
                Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup();
        DownloadManagerActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        ActionBar bar = activity.getSupportActionBar();
        // Tab labels embed counts from the store; with one completed and one paused task they read
        // "Downloaded (1)" and "Pending (1)".
        assertEquals("Downloaded (" + count(true) + ")", bar.getTabAt(0).getText().toString());
        assertEquals("Pending (" + count(false) + ")", bar.getTabAt(1).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        DownloadingFragment pending = fragment(activity, DownloadingFragment.class);
        View row = row(pending, "Slow app");
        assertEquals("Paused", text(row, R.id.state));
        assertEquals("Continue", text(row, R.id.action));
        // Continue must resume the task. The row is fetched again after the wait because the
        // earlier view keeps its old texts; the fresh one must read Pause with the percent view
        // visible, and a second click must pause the task again.
        row.findViewById(R.id.action).performClick();
        waitFor(() -> store.getState(slowId) == DownloadTask.STATE_DOWNLOADING);
        row = row(pending, "Slow app");
        assertEquals("Pause", text(row, R.id.action));
        assertEquals(View.VISIBLE, row.findViewById(R.id.percent).getVisibility());
        row.findViewById(R.id.action).performClick();
        waitFor(() -> store.getState(slowId) == DownloadTask.STATE_PAUSED);
        assertEquals("Continue", text(row(pending, "Slow app"), R.id.action));

        DownloadedFragment finished = fragment(activity, DownloadedFragment.class);
        row = row(finished, "Done app");
        assertEquals("Not installed", text(row, R.id.state));
        assertEquals("Install", text(row, R.id.action));
        // Install must start an ACTION_VIEW intent whose data path is the task's APK path; the
        // launch is read from the application shadow.
        row.findViewById(R.id.action).performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadTasks.getApkPath(done), install.getData().getPath());

        // delete asks first; confirming drops the task and its file, and the count
        int finishedBefore = count(true);
        row.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(DownloadTasks.exists(done, store));
        // bt_2 confirms the delete. Until it is clicked the task still exists; after it and an
        // idle, the task, its APK file and its row must all be gone.
        dialog.findViewById(R.id.bt_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadTasks.exists(done, store));
        assertFalse(new File(DownloadTasks.getApkPath(done)).exists());
        assertNull(row(finished, "Done app"));
        // With 2 finished before, the label must read "Downloaded (1)"; with 1 before, the count
        // reaches zero and the label must be plain "Downloaded".
        assertEquals("Downloaded" + (finishedBefore > 1 ? " (" + (finishedBefore - 1) + ")" : ""),
                bar.getTabAt(0).getText().toString());
        // Runs the rest of the lifecycle so the screen is destroyed before tearDown stops the
        // server.
        screen.pause().stop().destroy();
    }
}
