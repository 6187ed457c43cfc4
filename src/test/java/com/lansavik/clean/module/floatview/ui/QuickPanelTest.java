/*
 * Tests open QuickCleanActivity through Robolectric's activity controller and reach into the
 * fragments of its three-page pager: speed-up, clean and surprise. Each test first fakes the
 * inputs a page reads. These are installed packages and running processes in the shadow managers,
 * junk files on external storage with rule data, or a LocalServer whose address goes through a
 * system property. Because the pages fill in their data outside the test thread, each test then
 * polls a page field with ServiceTestSupport.waitFor. Package-private fields such as items, state,
 * totalSize and adapter are read directly, which is why the class lives in the pages' own package.
 */
package com.lansavik.clean.module.floatview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lansavik.clean.scan.EngineTestSupport;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lansavik.clean.garbage.GarbageTestSupport;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.module.floatview.ViewIds;
import com.lansavik.clean.setting.ServiceTestSupport;
import com.market.api.model.AppInfo;
import com.velbenix.download.LocalServer;
import com.velbenix.recommend.data.AppRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The quick panel the floating window opens: three tabs, the speed-up tab lists the apps that run
 * in the background and stops them, the clean tab finds junk and deletes it, and the surprise tab
 * offers recommended apps that are not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPanelTest {

    @Before
    public void setUp() {
        // Preferences left by an earlier test would otherwise change what the panel shows.
        ServiceTestSupport.resetSettings();
    }

    /** Opens the panel with one background app and waits until the speed-up tab lists it. */
    private static QuickSpeedupFragment speedupPageWithABackgroundApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package is installed with a label, so the speed-up list has a name to show for it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.video";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.video";
        info.applicationInfo.nonLocalizedLabel = "Video";
        shadowOf(app.getPackageManager()).installPackage(info);
        List<ActivityManager.RunningAppProcessInfo> procs = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo("com.example.video", 1000,
                new String[]{"com.example.video"});
        // The process gets background importance, the state the speed-up page is expected to list.
        proc.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        procs.add(proc);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(procs);

        // The controller runs create, visible, start, postCreate and resume, so the pager and its
        // fragments exist before the lookups below.
        QuickCleanActivity activity = Robolectric.buildActivity(QuickCleanActivity.class).create().visible().start().postCreate(null).resume().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(com.lansavik.clean.module.floatview.ViewIds.container);
        // The adapter must hold exactly three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // page() returns null when the speed-up fragment has not been created yet, and
        // assertNotNull catches that.
        final QuickSpeedupFragment page = page(activity, QuickSpeedupFragment.class);
        assertNotNull(page);
        // items stays empty until the page has listed the running apps.
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return !page.items.isEmpty();
            }
        });
        return page;
    }

    /**
     * Returns the first fragment of the given type, or null. Only fragments already added to the
     * support fragment manager are searched, so a page the pager has not created yet is not found.
     */
    private static <T extends Fragment> T page(QuickCleanActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Reads a TextView under the page's root view. getView() is null until the fragment's view
     * exists.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void speedupTabListsTheRunningApps() throws Exception {
        QuickSpeedupFragment page = speedupPageWithABackgroundApp();
        // The only background process is the one the helper set up, so it must be the first item.
        assertEquals("com.example.video", page.items.get(0).getInfo().getPackageName());
    }

    @Test
    public void speedupButtonStopsTheListedApps() throws Exception {
        final QuickSpeedupFragment page = speedupPageWithABackgroundApp();
        // The action button starts stopping the apps. The wait ends once the list has been
        // emptied.
        page.getView().findViewById(ViewIds.action).performClick();
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.items.isEmpty();
            }
        });
        ShadowActivityManager am = shadowOf((ActivityManager) page.getActivity().getSystemService(Context.ACTIVITY_SERVICE));
        // The shadow records both calls, so the app must have been force-stopped and also passed
        // to killBackgroundProcesses.
        assertTrue(am.isPackageForceStopped("com.example.video"));
        assertEquals("com.example.video", am.getBackgroundPackage());
        // Once stopping ends, the result title shows the boost-done string.
        assertEquals(page.getString(FloatStrings.quick_boost_done), text(page, ViewIds.result_title));
    }

    @Test
    public void cleanTabScansTheJunkAndItsButtonDeletesIt() throws Exception {
        // Clears state kept by earlier garbage tests before the app and files are set up.
        GarbageTestSupport.reset();
        GarbageTestSupport.install("com.tencent.mm", "WeChat");
        // Two files of 4096 and 8192 bytes: one under the installed app's log directory and one
        // under an ad cache directory. The scan must find both.
        File log = EngineTestSupport.file("tencent/MicroMsg/xlog/today.xlog", 4096);
        File ad = EngineTestSupport.file("youmicache/banner.dat", 8192);
        // Waiting for the rule data before the activity opens means the page's scan starts with
        // the data already loaded.
        GarbageTestSupport.awaitRuleData();
        QuickCleanActivity activity = Robolectric.buildActivity(QuickCleanActivity.class).create().visible().start().postCreate(null).resume().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(ViewIds.container)).setCurrentItem(1);
        // Index 1 of the pager is the clean page.
        final QuickCleanFragment page = page(activity, QuickCleanFragment.class);
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                // The wait polls state until the scan reports SCAN_FINISH.
                return page.state == CleanStage.SCAN_FINISH;
            }
        });
        // Worked example: 4096 + 8192 = 12288 bytes, exactly 12 × 1024, so the number and unit
        // views joined read "12KB".
        assertEquals(4096 + 8192, page.totalSize);
        assertEquals("12KB", text(page, ViewIds.num) + text(page, ViewIds.num_unit));

        // The same action button that showed the scan result now starts the deletion.
        page.getView().findViewById(ViewIds.action).performClick();
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.state == CleanStage.CLEAN_FINISH;
            }
        });
        // Both files must be gone from disk, and the page's total must drop back to zero.
        assertFalse(log.exists());
        assertFalse(ad.exists());
        assertEquals(0, page.totalSize);
        assertEquals(page.getString(FloatStrings.quick_clean_status_done), text(page, ViewIds.result_title));
    }

    @Test
    public void surpriseTabOffersTwoAppsThatAreNotInstalled() throws Exception {
        // com.example.two is installed, so the surprise page must leave it out of the server's
        // list.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.two";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        LocalServer server = new LocalServer();
        // The server answers /api/apps with a single page holding three apps, one of which is
        // installed.
        server.serve("/api/apps", ("{\"pageNo\":1,\"pageCount\":1,\"dataCount\":3,\"data\":["
                + "{\"id\":1,\"name\":\"One\",\"packagename\":\"com.example.one\",\"version\":\"1.0\"},"
                + "{\"id\":2,\"name\":\"Two\",\"packagename\":\"com.example.two\",\"version\":\"1.0\"},"
                + "{\"id\":3,\"name\":\"Three\",\"packagename\":\"com.example.three\",\"version\":\"1.0\"}]}")
                .getBytes(StandardCharsets.UTF_8), "application/json", 0);
        // The repository reads its base URL from this property. The finally block clears it so
        // later tests do not call the stopped server.
        System.setProperty(AppRepository.KEY_BASE_URL, server.url("/api/"));
        try {
            QuickCleanActivity activity = Robolectric.buildActivity(QuickCleanActivity.class).create().visible().start().postCreate(null).resume().get();
            ((android.support.v4.view.ViewPager) activity.findViewById(com.lansavik.clean.module.floatview.ViewIds.container)).setCurrentItem(2);
            // The list carries the found fragment out of the anonymous condition, which can only
            // capture final locals.
            final List<QuickSurpriseFragment> surprise = new ArrayList<QuickSurpriseFragment>();
            ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
                @Override
                public boolean met() {
                    // The page is searched again on each poll because the pager creates it only
                    // after the switch. A null or empty adapter means the apps have not arrived
                    // yet.
                    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                        if (f instanceof QuickSurpriseFragment && ((QuickSurpriseFragment) f).adapter != null
                                && !((QuickSurpriseFragment) f).adapter.isEmpty()) {
                            surprise.add((QuickSurpriseFragment) f);
                            return true;
                        }
                    }
                    return false;
                }
            });
            List<String> shown = new ArrayList<String>();
            for (AppInfo app : surprise.get(0).adapter.items) {
                shown.add(app.getPackageName());
            }
            // Worked example: of one, two and three, two is installed, leaving one and three in
            // the server's order.
            assertEquals(Arrays.asList("com.example.one", "com.example.three"), shown);
        } finally {
            // The server is stopped and the property cleared even when an assertion fails.
            server.stop();
            System.clearProperty(AppRepository.KEY_BASE_URL);
        }
    }
}
