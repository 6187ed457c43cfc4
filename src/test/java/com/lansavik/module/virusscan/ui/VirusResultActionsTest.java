/*
 * Tests the two actions on a flagged row of the virus result list, each after a full quick scan of
 * one infected app. Ignoring the app goes through the detail dialog's menu; a freshly built white
 * list screen must then list exactly that package. Deleting goes through the row's uninstall
 * button, which must start the system uninstall intent for that package.
 */
package com.lansavik.module.virusscan.ui;

import static com.lansavik.module.virusscan.ui.VirusTestSupport.PKG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.ResultActivity;
import com.cyroza.engine.ui.WhiteListActivity;
import com.lansavik.mirilio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The last step of the virus scan: on the result list a flagged app is ignored (it moves to the white
 * list) or deleted (the system uninstall screen opens for it).
 */
@RunWith(RobolectricTestRunner.class)
public class VirusResultActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void ignoreMovesTheAppToTheWhiteList() throws Exception {
        // ignore itself asserts that the result list becomes empty.
        VirusTestSupport.ignore(VirusTestSupport.scanInfectedApp(tmp.getRoot()).get());

        WhiteListActivity white = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        // Gives the white list screen 50 ms of main-looper time to load its entries before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView ignored = (ListView) white.findViewById(R.id.ignore_listview);
        assertEquals(1, ignored.getAdapter().getCount());
        assertEquals(PKG, ((AvAppInfo) ignored.getAdapter().getItem(0)).getPackageName());
    }

    @Test
    public void deleteOpensTheUninstallScreenForTheApp() throws Exception {
        ResultActivity result = VirusTestSupport.scanInfectedApp(tmp.getRoot()).get();
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        VirusTestSupport.row(list).findViewById(R.id.uninstall_btn).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertNotNull("no uninstall intent", next);
        // ACTION_DELETE with a "package:" URI is the platform's uninstall request, here
        // "package:com.example.infected".
        assertEquals(Intent.ACTION_DELETE, next.getAction());
        assertEquals("package:" + PKG, next.getDataString());
    }
}
