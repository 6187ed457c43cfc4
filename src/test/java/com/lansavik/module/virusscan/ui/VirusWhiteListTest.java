/*
 * Tests the result screen's title-bar menu and the white list screen. Most tests first scan an
 * infected app and ignore it through scanAndIgnore, leaving exactly one white-listed package. They
 * then remove it from the white list, either by its row button or by the remove-all button, and
 * check that a result screen lists it again. The update test serves a signature list with a newer
 * version from a local HttpServer. It then triggers the menu's update item and polls until the
 * engine reports that version. tearDown clears the update URL and stops the server if one was
 * started.
 */
package com.lansavik.module.virusscan.ui;

import static com.lansavik.module.virusscan.ui.VirusTestSupport.PKG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyroza.engine.AVLEngine;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.ResultActivity;
import com.cyroza.engine.ui.WhiteListActivity;
import com.lansavik.mirilio.R;
import com.lansavik.module.virusscan.engine.AvlEngineManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

/**
 * The result screen's title-bar menu (white list, engine update) and the white list screen: an app
 * taken off the white list, one row or all at once, is listed on the result screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusWhiteListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by the update test; the other tests leave it null, which is why tearDown checks it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(AVLEngine.UPDATE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void menuOpensTheWhiteListWhereRemovingTheRowListsTheAppAgain() throws Exception {
        ActivityController<ResultActivity> controller = scanAndIgnore();
        ResultActivity result = controller.get();
        Intent next = menuItem(result, R.id.popup_top_text);
        assertEquals(WhiteListActivity.class.getName(), next.getComponent().getClassName());
        // Pausing and stopping the result screen stands in for leaving it while the white list is
        // open, so it can be resumed afterward.
        controller.pause().stop();

        WhiteListActivity white = showWhiteList(next);
        ListView ignored = (ListView) white.findViewById(R.id.ignore_listview);
        // The adapter builds a fresh row view for position 0; its remove button removes that only
        // entry.
        ignored.getAdapter().getView(0, null, ignored).findViewById(R.id.ignore_remove_btn).performClick();
        assertEquals(0, ignored.getAdapter().getCount());
        // With the list empty, the remove-all button is hidden.
        assertEquals(View.GONE, white.findViewById(R.id.remove_btn).getVisibility());

        white.onBackPressed();
        // The same result screen, restarted and resumed, must list PKG again once the white list
        // no longer holds it.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertListed(result);
    }

    @Test
    public void removeAllNeedsASecondClickAndListsTheAppsAgain() throws Exception {
        scanAndIgnore();
        // Built without an intent, as if the screen were opened directly.
        WhiteListActivity white = showWhiteList(null);
        ListView ignored = (ListView) white.findViewById(R.id.ignore_listview);
        View removeAll = white.findViewById(R.id.remove_btn);
        removeAll.performClick();
        // The first click removes nothing: the one row is still there.
        assertEquals(1, ignored.getAdapter().getCount());
        removeAll.performClick();
        assertEquals(0, ignored.getAdapter().getCount());
        assertEquals(View.GONE, removeAll.getVisibility());

        // A new result screen without an intent must also show the app that was taken off the
        // white list.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertListed(result);
    }

    @Test
    public void menuUpdateInstallsTheOfferedSignatureList() throws Exception {
        // Appending "1" yields a version string that differs from the current one, so the check
        // below can tell when the update has been applied.
        String offered = AVLEngine.GetVirusDatabaseVersion() + "1";
        // Port 0 lets the system pick a free port, read back below for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avl", exchange -> {
            // The offered list is a version line followed by one signature line.
            byte[] body = ("version=" + offered + "\nTest-Sig:6162636465\n").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(AVLEngine.UPDATE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/avl");
        // The engine must initialise before the update item can install anything.
        assertTrue(AvlEngineManager.initEngine(RuntimeEnvironment.getApplication()));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();

        menuItem(result, R.id.popup_bottom_text);
        // Polls up to 100 rounds of about 50 ms, idling the main looper each time, until the
        // engine reports the offered version.
        for (int i = 0; i < 100 && !offered.equals(AVLEngine.GetVirusDatabaseVersion()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(offered, AVLEngine.GetVirusDatabaseVersion());
    }

    /** Opens the title bar's "more" popup, clicks one of its items and returns the started activity, if any. */
    private static Intent menuItem(ResultActivity result, int item) {
        result.findViewById(R.id.title_bar_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(item).performClick();
        // Clicking any item must also close the popup.
        assertFalse("menu still open", menu.isShowing());
        // The result is null for items that start no activity, such as the update item.
        return shadowOf(result).getNextStartedActivity();
    }

    private static WhiteListActivity showWhiteList(Intent intent) {
        WhiteListActivity white = Robolectric.buildActivity(WhiteListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView ignored = (ListView) white.findViewById(R.id.ignore_listview);
        // Each caller expects exactly one ignored app, PKG, on arrival.
        assertEquals(1, ignored.getAdapter().getCount());
        assertEquals(PKG, ((AvAppInfo) ignored.getAdapter().getItem(0)).getPackageName());
        return white;
    }

    private static void assertListed(ResultActivity result) {
        ExpandableListAdapter adapter = ((ExpandableListView) result.findViewById(R.id.result_listview))
                .getExpandableListAdapter();
        // The list must have at least one group, and its first child must be PKG.
        assertNotEquals(0, adapter.getGroupCount());
        assertEquals(PKG, ((AvAppInfo) adapter.getChild(0, 0)).getPackageName());
    }

    /** Scans an infected app, shows the result and ignores the app from its detail dialog. */
    private ActivityController<ResultActivity> scanAndIgnore() throws Exception {
        ActivityController<ResultActivity> controller = VirusTestSupport.scanInfectedApp(tmp.getRoot());
        // The app must be listed before it is ignored, so the later relisting is a real change.
        assertListed(controller.get());
        VirusTestSupport.ignore(controller.get());
        return controller;
    }
}
