/*
 * Walks the startup white list end to end. It installs a package with a boot receiver and opens
 * the startup manager through the "autoStart" module. From there it follows the white-list menu
 * item to the list screen and on to the add screen, replaying each started intent into a new
 * activity. Adding the app on the add screen must store startup type 0 in CleanDatabase and drop
 * it from the candidates. Removing it on the list screen must store -64 and drop it from the list.
 * The lists load asynchronously, so the helpers idle the main looper and sleep in short rounds
 * until an adapter or item appears.
 */
package com.lansavik.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.c.model.AppItem;
import com.lansavik.clean.model.ViewIds;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.plugin.ModuleUiAdditionRegister;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleAppScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The startup white list, opened from the startup manager's menu: its add screen stores an app
 * (startup type 0, which the startup manager skips), and the list screen removes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupWhiteListTest {
    private static final String PKG = "com.example.news";

    @Test
    public void addsABootAppFromTheAddScreenAndRemovesItFromTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo news = new PackageInfo();
        news.packageName = PKG;
        news.applicationInfo = new ApplicationInfo();
        news.applicationInfo.packageName = PKG;
        news.applicationInfo.nonLocalizedLabel = "News";
        // The package is both installed and given a BOOT_COMPLETED receiver, so it appears as a
        // boot app labelled "News".
        shadowOf(app.getPackageManager()).installPackage(news);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = PKG;
        ri.activityInfo.name = PKG + ".BootReceiver";
        ri.activityInfo.applicationInfo = news.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED), ri);
        // Obtained up front so the test can read the stored startup type right after each click.
        CleanDatabase db = CleanDatabase.getInstance(app);

        ModuleOperator.registerWith(new ModuleUiAdditionRegister());
        IModuleAppScanner module = ModuleOperator.getModule("autoStart", IModuleAppScanner.class);
        assertTrue(module.open(app));
        StartupTabActivity startup = Robolectric.buildActivity(StartupTabActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The menu item starts the list screen, and its intent is picked up on the next line.
        shadowOf(startup).clickMenuItem(ResourceIds.action_white_list);
        MajorCommonActivity listScreen = show(shadowOf(app).getNextStartedActivity()).get();
        StartupWhiteListFragment list = (StartupWhiteListFragment) listScreen.getSupportFragmentManager()
                .findFragmentByTag("main");
        Adapter whitelisted = waitForAdapter(list.listView.getDataView());
        // The white list starts empty.
        assertEquals(0, whitelisted.getCount());

        listScreen.findViewById(ViewIds.add).performClick();
        ActivityController<MajorCommonActivity> addScreen = show(shadowOf(app).getNextStartedActivity());
        StartupWhiteListAddFragment add = (StartupWhiteListAddFragment) addScreen.get()
                .getSupportFragmentManager().findFragmentByTag("main");
        AdapterView<?> candidates = add.listView.getDataView();
        // Finds the package among the candidates and taps its add button.
        clickAction(candidates, indexOf(waitForAdapter(candidates), PKG));
        assertEquals(0, db.getStartupType(PKG));
        // Once added, the package is gone from the candidates' adapter.
        assertEquals(-1, indexOf(candidates.getAdapter(), PKG));

        // Leaving the add screen tells the list screen that the store changed.
        addScreen.pause().stop().destroy();
        // The list shows the package only after the add screen is destroyed. The loop polls up to
        // 200 rounds of 50 ms looper time plus a 10 ms real sleep, and -1 means not listed yet.
        int listed = -1;
        for (int i = 0; i < 200 && listed < 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            listed = indexOf(whitelisted, PKG);
            Thread.sleep(10);
        }
        assertTrue(listed >= 0);
        clickAction(list.listView.getDataView(), listed);
        // Removing writes startup type -64, and the row leaves the white list's adapter.
        assertEquals(-64, db.getStartupType(PKG));
        assertEquals(-1, indexOf(whitelisted, PKG));
    }

    /** Attached to the window before its fragment loads, so the load's result finds a visible view. */
    private static ActivityController<MajorCommonActivity> show(Intent intent) {
        return Robolectric.buildActivity(MajorCommonActivity.class, intent).create().visible().start()
                .postCreate(null).resume();
    }

    /** Taps the row's action button (add or remove), as the user does. */
    private static void clickAction(AdapterView<?> view, int position) {
        assertTrue(position >= 0);
        // Builds a fresh row view for the position through the adapter, instead of reading an
        // on-screen child, and clicks its action button.
        view.getAdapter().getView(position, null, view).findViewById(ViewIds.action).performClick();
    }

    private static Adapter waitForAdapter(AdapterView<?> view) throws InterruptedException {
        // Polls for up to 300 rounds. Each round advances the main looper by 50 ms and then sleeps
        // 10 ms of real time so other threads can post their results. It fails with "no list" if
        // no adapter ever appears.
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
            // An InstalledAppItem is matched by package name, and any other item is cast to
            // AppItem and matched by info.name. An item of a third type throws ClassCastException.
            String name = item instanceof InstalledAppItem ? ((InstalledAppItem) item).getPackageName()
                    : ((AppItem) item).info.name;
            if (pkg.equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
