/*
 * Fakes two installed apps and their running processes in Robolectric's shadows, and whitelists
 * one of them in a freshly reset CleanDatabase. RunningProcessScanTask is executed and its result
 * read as one AppCacheTarget per process. CleanerFactory then builds the simpleclean cleaner for
 * that scan, and a listener collects each event's text to show which packages were stopped.
 */
package com.lansavik.clean.scan;

import static com.lansavik.clean.scan.EngineTestSupport.app;
import static com.lansavik.clean.scan.EngineTestSupport.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.c.auth.CleanDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Memory boost: running apps listed with their memory, the checked ones stopped. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    @Before
    public void setUp() throws Exception {
        // The database singleton could otherwise still hold a previous test's app context and
        // whitelist.
        EngineTestSupport.resetSingletons(CleanDatabase.class);
    }

    /**
     * The uid is 10000 + pid. For example, pid 101 gives 10101, the uid the test installs the game
     * with, so each process matches its package by uid.
     */
    private static ActivityManager.RunningAppProcessInfo process(String pkg, int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(pkg, pid,
                new String[] {pkg});
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        info.uid = 10000 + pid;
        return info;
    }

    @Test
    public void boostStopsTheCheckedAppsAndKeepsTheWhitelistedOne() {
        install("com.example.game", 10101);
        install("com.example.chat", 10102);
        CleanDatabase.getInstance(app()).addToWhiteList("com.example.chat", 0);
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process("com.example.game", 101), process("com.example.chat", 102)));

        RunningProcessScanTask scan = new RunningProcessScanTask(app());
        scan.execute(true);
        @SuppressWarnings("unchecked")
        List<AppCacheTarget> targets = (List<AppCacheTarget>) scan.getResult();
        Map<String, AppCacheTarget> byPackage = new HashMap<String, AppCacheTarget>();
        for (AppCacheTarget t : targets) {
            byPackage.put(t.getInfo().getPackageName(), t);
            // Every target must carry a positive memory value.
            assertTrue(t.getInfo().memory > 0);
        }
        // The whitelisted chat app is listed but left unchecked, while the game is checked.
        assertTrue(byPackage.get("com.example.game").getChecked());
        assertFalse(byPackage.get("com.example.chat").getChecked());

        final List<String> stopped = new ArrayList<String>();
        CleanTask cleaner = CleanerFactory.createCleaner(app(), scan, CleanMode.simpleclean);
        cleaner.setEventListener(new TaskEventListener() {
            @Override
            public void onEvent(int type, long value, String text, Object data) {
                // Only the event text is kept. The test expects it to be the package name of each
                // app stopped.
                stopped.add(text);
            }
        });
        cleaner.execute(true);

        // Only the game is reported, and only the game is passed to killBackgroundProcesses.
        assertEquals(Arrays.asList("com.example.game"), stopped);
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
    }
}
