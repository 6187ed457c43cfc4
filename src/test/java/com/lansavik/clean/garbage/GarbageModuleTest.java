/*
 * Checks the "clean_garbage" module as other parts call it. Fetching the module starts screens of
 * its own, which are drained; then open and openDeepClean must each start MajorCommonActivity with
 * the expected fragment name. Queued service intents are run before and after refreshFileCaches,
 * and the module's APK and large-file caches must then include the two files created at the start.
 * GarbageTestSupport clears storage, the scan holder and the service hosts around the test.
 */
package com.lansavik.clean.garbage;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lansavik.clean.scan.EngineTestSupport;
import android.app.Activity;
import android.content.Intent;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.garbage.ui.CleanSimpleGarbageFragment;
import com.lansavik.clean.garbage.ui.ClearDeepFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleJunkCleaner;
import com.mirilio.model.NamedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** Job: module "clean_garbage" as other parts reach it. */
@RunWith(RobolectricTestRunner.class)
public class GarbageModuleTest {

    /**
     * Fails unless the next started activity is MajorCommonActivity, and returns the fragment name
     * it was asked to show.
     */
    private static String nextScreen() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MajorCommonActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("fragmentName");
    }

    /**
     * Matches on the absolute path stored in item.name; a null list counts as not holding the
     * file.
     */
    private static boolean holds(List<NamedItem> items, File file) {
        if (items != null) {
            for (NamedItem item : items) {
                if (file.getAbsolutePath().equals(item.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @org.junit.Before
    public void setUp() {
        GarbageTestSupport.reset();
    }

    @org.junit.After
    public void tearDownHosts() {
        GarbageTestSupport.reset();
    }

    @Test
    public void moduleOpensItsScreensAndCachesApkAndLargeFiles() throws Exception {
        File apk = EngineTestSupport.file("Download/game.apk", 2048);
        // A sparse 12 MiB file takes almost no disk space but has the length the large-file scan
        // looks for.
        File video = GarbageTestSupport.sparse("Movies/trip.mp4", 12L << 20);

        IModuleJunkCleaner junk = ModuleOperator.getModule("clean_garbage", IModuleJunkCleaner.class);
        assertNotNull(junk);
        // The empty loop discards every activity started while the module was fetched, so
        // nextScreen below sees only those started by open and openDeepClean.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what the start opened
        }

        // Callers open the screens from an activity (IntentController on the main screen).
        Activity from = Robolectric.setupActivity(Activity.class);
        // open reports true when it started the screen; nextScreen then names the fragment shown.
        assertTrue(junk.open(from));
        assertEquals(CleanSimpleGarbageFragment.class.getName(), nextScreen());
        assertTrue(junk.openDeepClean(from));
        assertEquals(ClearDeepFragment.class.getName(), nextScreen());

        // The first run handles intents queued at module start; the second runs those queued by
        // refreshFileCaches, which fill the caches read below.
        GarbageTestSupport.runStartedServices();
        junk.refreshFileCaches(app());
        GarbageTestSupport.runStartedServices();

        // Both caches are read back and must contain the files made at the start.
        assertTrue(holds(junk.getCachedApkFiles(), apk));
        assertTrue(holds(junk.getCachedLargeFiles(), video));
    }
}
