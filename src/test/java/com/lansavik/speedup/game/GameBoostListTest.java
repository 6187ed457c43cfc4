/*
 * Installs a user app and a system-flagged app, opens the game boost list through the
 * "gamespeedup" module, and opens the picker from its add button as a request for a result. The
 * test checks what the picker offers, picks Racer, and passes the picker's result back to the list
 * screen by hand. It then waits for the list to show Racer and opens the picker a second time.
 * openPickerAndList leaves the picker fragment and the request in lastPicker and lastRequest,
 * which the test reads afterwards.
 */
package com.lansavik.speedup.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.speedup.game.plugin.ModuleGameSpeedupRegister;
import com.mirilio.IModuleChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

/**
 * The game boost list from the "gamespeedup" module: the picker offers installed user apps that
 * are not on the list yet (no system apps, not this app), a picked app is stored and then listed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBoostListTest {

    @Test
    public void picksAnInstalledGameAndListsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Flags 0 make Racer a user app; the FLAG_SYSTEM package must be filtered out of the
        // picker.
        install(app, "com.example.racer", "Racer", 0);
        install(app, "com.example.sysgame", "System", ApplicationInfo.FLAG_SYSTEM);

        // The background GameSpeedupService is not bound here; the list works without it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, LansavikService.class));
        ModuleOperator.registerWith(new ModuleGameSpeedupRegister());
        IModuleChecker module = ModuleOperator.getModule("gamespeedup", IModuleChecker.class);
        assertTrue(module.open(app));
        MajorCommonActivity listScreen = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ClearGameUpspeedFragment list = (ClearGameUpspeedFragment) listScreen.getSupportFragmentManager()
                .findFragmentByTag("main");
        assertNotNull(list);
        // Lets the list screen's first load settle before the add button is used.
        idle(300);

        List<String> offered = openPickerAndList(listScreen, list);
        assertTrue(offered.contains("com.example.racer"));
        assertTrue(!offered.contains("com.example.sysgame"));
        // The app under test is installed too and must not be offered.
        assertTrue(!offered.contains(app.getPackageName()));
        UpSpeedPacListFragment picker = lastPicker;
        int index = offered.indexOf("com.example.racer");
        // The listener wraps the picker's adapter and is clicked at Racer's index with no parent
        // view; the pick is written to the store straight away.
        new PacItemClickListener(picker.adapter).onItemClick(null, index);
        assertTrue(CleanDatabase.getInstance(app).hasUpspeedPackage("com.example.racer"));

        // Both values come from the first openPickerAndList call, before the second call
        // overwrites them.
        ShadowActivity.IntentForResult request = lastRequest;
        Intent result = shadowOf(picker.getActivity()).getResultIntent();
        // Robolectric does not return results between activities, so the picker's code and intent
        // are fed to the list screen here.
        shadowOf(listScreen).receiveResult(request.intent, shadowOf(picker.getActivity()).getResultCode(), result);
        // Waits up to 300 rounds until the reloaded list has at least one row.
        for (int i = 0; i < 300 && (list.gameAdapter == null || list.gameAdapter.getCount() == 0); i++) {
            idle(10);
        }
        assertEquals(1, list.gameAdapter.getCount());
        // Exactly one row is expected, and it must be the picked game.
        assertEquals("com.example.racer", ((GameAppInfo) list.gameAdapter.getItem(0)).packageInfo.packageName);

        // A second pick no longer offers the listed game.
        assertTrue(!openPickerAndList(listScreen, list).contains("com.example.racer"));
    }

    /**
     * Each openPickerAndList call overwrites both fields.
     */
    private UpSpeedPacListFragment lastPicker;
    private ShadowActivity.IntentForResult lastRequest;

    private List<String> openPickerAndList(MajorCommonActivity listScreen, ClearGameUpspeedFragment list)
            throws InterruptedException {
        // The add button starts the picker for a result, which the shadow records instead of
        // launching it.
        listScreen.findViewById(IdRes2.add).performClick();
        lastRequest = shadowOf(listScreen).getNextStartedActivityForResult();
        MajorCommonActivity pickerScreen = Robolectric.buildActivity(MajorCommonActivity.class, lastRequest.intent)
                .setup().get();
        lastPicker = (UpSpeedPacListFragment) pickerScreen.getSupportFragmentManager().findFragmentByTag("main");
        // Robolectric runs the looper between lifecycle steps, so a fast load can end before the
        // window is attached and is then dropped; the picker's own reload runs once it is shown.
        lastPicker.startLoading();
        // Polls up to 300 rounds for the picker's adapter to be set.
        for (int i = 0; i < 300 && lastPicker.adapter == null; i++) {
            idle(10);
        }
        List<String> offered = new ArrayList<String>();
        for (int i = 0; i < lastPicker.adapter.getCount(); i++) {
            // Picker rows are AppInfoItem, and only their package names are collected.
            offered.add(((AppInfoItem) lastPicker.adapter.getItem(i)).packageInfo.packageName);
        }
        return offered;
    }

    private static void idle(long millis) throws InterruptedException {
        // Runs the looper, sleeps real time so worker threads finish, then runs the looper again
        // to deliver what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void install(Application app, String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Passing the flags through lets a test install system apps as well as user apps.
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
