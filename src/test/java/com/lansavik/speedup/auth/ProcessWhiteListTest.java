/*
 * Opens the whitelist list screen through the "phonespeedup" module, then uses its add button to
 * reach the add screen. There the test picks Notes and checks that the store holds clean type 0
 * for it. It then refreshes the list screen, finds Notes, clicks it away, and checks that the
 * stored type changed and the row is gone. waitForAdapter polls until a list view has an adapter,
 * and indexOf finds a package's row among either screen's item type.
 */
package com.lansavik.speedup.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.speedup.SpeedupTestSupport;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.speedup.ViewIds;
import com.lansavik.speedup.plugin.ModulePhoneSpeedRegister;
import com.mirilio.IModuleStatus;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The process whitelist: the add screen lists installed user apps that are not on it, adding one
 * stores it in the clean store (clean type 0, which boost skips), and the list screen removes it
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessWhiteListTest {

    @Test
    public void addsAnAppFromTheAddScreenAndRemovesItFromTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpeedupTestSupport.install(app, "com.example.notes", "Notes");
        // Both screens read and write this store, and the assertions read it directly.
        CleanDatabase db = CleanDatabase.getInstance(app);

        ModuleOperator.registerWith(new ModulePhoneSpeedRegister());
        IModuleStatus module = ModuleOperator.getModule("phonespeedup", IModuleStatus.class);
        assertTrue(module.openProcessWhiteList(app));
        MajorCommonActivity listScreen = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ProcessWhiteListFragment list = (ProcessWhiteListFragment) listScreen.getSupportFragmentManager()
                .findFragmentByTag("main");
        // The add screen's intent is recorded on the application, as with the list screen.
        listScreen.findViewById(ViewIds.add).performClick();
        Intent addIntent = shadowOf(app).getNextStartedActivity();
        MajorCommonActivity addScreen = Robolectric.buildActivity(MajorCommonActivity.class, addIntent).setup().get();
        ProcessWhiteListAddFragment add = (ProcessWhiteListAddFragment) addScreen.getSupportFragmentManager()
                .findFragmentByTag("main");
        assertNotNull(add);

        Adapter candidates = waitForAdapter(add.listView.getDataView());
        int index = indexOf(candidates, "com.example.notes");
        // The fragment's handler is called directly with the item and no view.
        add.onItemClick((WhiteListItem) candidates.getItem(index), null, index);
        assertEquals(0, db.getProcessCleanType("com.example.notes"));

        // Asks the list screen to reload so that it reads the new entry from the store.
        list.onChanged();
        Adapter whitelisted = waitForAdapter(list.listView.getDataView());
        int listed = -1;
        // The adapter can exist before its data holds Notes, so the search retries up to 200
        // times, letting the looper and worker threads advance each round.
        for (int i = 0; i < 200 && listed < 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            listed = indexOf(whitelisted, "com.example.notes");
            Thread.sleep(10);
        }
        assertTrue(listed >= 0);
        // Clicking a listed app removes it, so its clean type must no longer be 0.
        list.onItemClick((com.lansavik.clean.c.model.AppItem) whitelisted.getItem(listed), null, listed);
        assertTrue(db.getProcessCleanType("com.example.notes") != 0);
        // The same adapter object is checked without further idling, so the removal must already
        // show in it.
        assertEquals(-1, indexOf(whitelisted, "com.example.notes"));
    }

    /**
     * Tries up to 300 times, each round running the looper 50 ms and sleeping 10 ms of real time
     * so background loading can finish; after that the test fails with "no list".
     */
    private static Adapter waitForAdapter(AdapterView<?> view) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (view.getAdapter() != null) {
                return view.getAdapter();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no list");
    }

    private static int indexOf(Adapter adapter, String pkg) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Rows on the add screen are WhiteListItem and rows on the list screen are AppItem, so
            // an index from either adapter can be searched.
            String name = item instanceof WhiteListItem ? ((WhiteListItem) item).getPackageName()
                    : ((com.lansavik.clean.c.model.AppItem) item).info.name;
            if (pkg.equals(name)) {
                return i;
            }
        }
        // -1 means not listed; otherwise the first matching index is returned.
        return -1;
    }
}
