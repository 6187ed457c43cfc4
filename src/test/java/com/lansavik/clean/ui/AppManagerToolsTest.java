/*
 * Exercises the system-app, APK-files and same-type tabs of the app manager. setUp sets every
 * static non-final ScreenCapController field on ShellManager to null and clears the recorded su
 * commands, and tearDown withdraws root. System apps are installed in the shadow package manager
 * with a temporary file as their source, and APK files are written to external storage. The
 * same-type tab reads its categories from an HttpServer on a free loopback port whose base URL
 * goes into two system properties. Each test then drives a fragment directly and checks the root
 * commands sent, the files deleted or the apps grouped.
 */
package com.lansavik.clean.ui;

import static com.lansavik.clean.setting.ServiceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.model.ApkFileInfo;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.majorui.MajorCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.shell.SuProcess;

/**
 * The app manager's system-app tab (disable through root) and APK files tab (list, delete the
 * checked files), opened in SystemCleanTabActivity, and its same-type tab fed by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerToolsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Fields are matched by type, not by name, so every static non-final ScreenCapController
        // field on ShellManager is reset to null.
        for (Field f : com.lansavik.shell.ShellManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                    && f.getType() == app.shell.ScreenCapController.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        // Clears the command log so assertions see only the commands of this test.
        SuProcess.clearCommands();
    }

    @After
    public void tearDown() {
        // Root is granted through a static call on SuProcess; withdrawing it leaves the next test
        // without root.
        SuProcess.setRootGranted(false);
    }

    private SystemCleanTabActivity openTabs() {
        // Runs the tab activity through resume so its pager and tab fragments exist.
        return Robolectric.buildActivity(SystemCleanTabActivity.class,
                new Intent(app, SystemCleanTabActivity.class)).create().visible().start().postCreate(null).resume().get();
    }

    /**
     * Returns the first attached fragment of the type, or null when none matches.
     */
    private static <T extends Fragment> T find(SystemCleanTabActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private void systemApp(String pkg) throws Exception {
        // A real temporary file gives the package a sourceDir that exists on disk.
        File apk = File.createTempFile("sys", ".apk");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // FLAG_SYSTEM together with enabled = true describes an enabled system app, the kind the
        // enabled list shows.
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        info.applicationInfo.enabled = true;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private AppEntry loadedSystemApp(SystemCleanTabActivity activity) throws Exception {
        final SystemCleanFragment page = find(activity, SystemCleanFragment.class);
        assertNotNull(page);
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                // Waits for the adapter and at least one enabled entry; exactly one is then
                // required, the package the test installed.
                return page.adapter != null && page.enabledAppList.getCount() > 0;
            }
        });
        assertEquals(1, page.enabledAppList.getCount());
        return page.enabledAppList.getItem(0);
    }

    @Test
    public void disablingASystemAppSendsPmDisableOnlyWithRoot() throws Exception {
        systemApp("com.example.sysnews");
        SystemCleanTabActivity activity = openTabs();
        SystemCleanFragment page = find(activity, SystemCleanFragment.class);
        AppEntry entry = loadedSystemApp(activity);
        assertEquals("com.example.sysnews", entry.packageName);

        // First attempt without root: no su command may be recorded, and a no-root dialog is shown
        // instead.
        page.disableApp(entry, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SuProcess.getCommands().isEmpty());
        // Without root the no-root dialog offers the root tool; "get" starts its download.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lansavik.mirilio.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.lansavik.mirilio.R.string.downloading_root),
                ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());

        // ShellManager is initialised again after root is granted, since setUp cleared its
        // ScreenCapController fields.
        SuProcess.setRootGranted(true);
        com.lansavik.shell.ShellManager.get().init();
        page.disableApp(entry, false);
        // Waits until a command is recorded instead of checking at once.
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return !SuProcess.getCommands().isEmpty();
            }
        });
        // trim lets the recorded command carry surrounding whitespace such as a trailing newline.
        assertEquals("pm disable com.example.sysnews", SuProcess.getCommands().get(0).trim());
    }

    @Test
    public void anEnabledSystemAppRowsToggleReadsEnabled() throws Exception {
        systemApp("com.example.syslabel");
        SystemCleanTabActivity activity = openTabs();
        loadedSystemApp(activity);
        android.view.View row = find(activity, SystemCleanFragment.class).enabledAppList
                .getView(0, null, new android.widget.FrameLayout(activity));
        // The enabled system app's row must show the text Enabled in its action view.
        assertEquals("Enabled", ((android.widget.TextView) row.findViewById(ResourceIds.action)).getText().toString());
    }

    @Test
    public void apkFilesTabDeletesOnlyTheCheckedFile() throws Exception {
        // Two three-byte files in external storage; after only dropped is checked, the one-key
        // button must delete it and leave kept.
        File kept = writeApk("kept.apk");
        File dropped = writeApk("dropped.apk");
        ApkFilesManagerFragment page = openApkTab(openTabs());
        // The scan must find exactly the two files written here.
        assertEquals(2, page.scanResults.size());
        ApkFileInfo target = listedApk(page, dropped);
        assertNotNull(target);
        page.onApkFileChecked(target);
        page.oneKeyButton.performClick();
        assertFalse(dropped.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void apkFilesTabListsANewFileAfterItsViewIsRebuilt() throws Exception {
        writeApk("early.apk");
        SystemCleanTabActivity activity = openTabs();
        ApkFilesManagerFragment page = openApkTab(activity);
        File late = writeApk("late.apk");
        // Leaving the tab two pages away destroys its view; coming back builds it and scans again.
        activity.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // scanResults is cleared by hand, so waitForApkScan waits for the new scan instead of
        // seeing the earlier results.
        page.scanResults = null;
        activity.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        waitForApkScan(page);
        // late.apk was written after the first scan, so it can only be listed if the rebuilt view
        // scanned again.
        ApkFileInfo target = listedApk(page, late);
        assertNotNull(target);
        page.onApkFileChecked(target);
        page.oneKeyButton.performClick();
        assertFalse(late.exists());
    }

    /**
     * Writes a three-byte file with the given name at the top of external storage, creating the
     * directory first.
     */
    private static File writeApk(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {1, 2, 3});
        out.close();
        return file;
    }

    /** Turns to the APK-files tab and waits for its first scan. */
    private ApkFilesManagerFragment openApkTab(SystemCleanTabActivity activity) throws Exception {
        activity.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ApkFilesManagerFragment page = find(activity, ApkFilesManagerFragment.class);
        assertNotNull(page);
        waitForApkScan(page);
        return page;
    }

    private void waitForApkScan(final ApkFilesManagerFragment page) throws Exception {
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                // Both must hold: in the rebuild test scanResults is nulled by hand, so an enabled
                // button alone would not show that the new scan has finished.
                return page.oneKeyButton.isEnabled() && page.scanResults != null;
            }
        });
    }

    /**
     * Searches the data view's adapter for an ApkFileInfo whose path equals the file's path; the
     * last match is kept, and null means the file is not listed.
     */
    private static ApkFileInfo listedApk(ApkFilesManagerFragment page, File file) {
        ApkFileInfo found = null;
        android.widget.ListAdapter list = ((android.widget.AbsListView) page.listView.getDataView()).getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItem(i);
            if (item instanceof ApkFileInfo && ((ApkFileInfo) item).path.equals(file.getPath())) {
                found = (ApkFileInfo) item;
            }
        }
        return found;
    }

    /**
     * Installs a package with the given ApplicationInfo flags and no source file.
     */
    private void installed(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void sameTypeTabGroupsTheInstalledAppsOfOneCategoryFromTheServer() throws Exception {
        installed("com.example.browser1", 0);
        installed("com.example.browser2", 0);
        installed("com.example.sysbrowser", ApplicationInfo.FLAG_SYSTEM);
        // Port 0 lets the system choose a free port, read back after start to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only paths ending in /api/downjump get the category JSON with status 200; any
                // other request gets 404 with no body, which a length of -1 tells
                // sendResponseHeaders.
                boolean list = exchange.getRequestURI().getPath().endsWith("/api/downjump");
                // One browser category lists four packages: two installed normal apps, one system
                // app and one not installed; only the two normal apps are expected in the group.
                byte[] body = (list ? "{\"version\":\"1\",\"data1\":[{\"type\":\"browser\",\"cname\":\"B\",\"ename\":\"Browsers\","
                        + "\"pkgs\":\"com.example.browser1,com.example.browser2,com.example.sysbrowser,com.example.absent\"}]}" : "").getBytes("UTF-8");
                exchange.sendResponseHeaders(list ? 200 : 404, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both server properties point at the local server, and finally clears them so no later
        // test reaches it.
        System.setProperty("clean.server.vendor.products", base);
        System.setProperty("clean.server.vendor.api", base);
        try {
            Bundle args = new Bundle();
            args.putInt(NormalAppCleanFragment.KEY_CURRENT_INDEX, NormalAppCleanFragment.TAB_SAME_TYPE);
            MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                    MajorCommonActivity.createIntent(app, SameTypeAppFragment.class.getName(), args)).create().visible().start().postCreate(null).resume().get();
            final SameTypeAppFragment page = (SameTypeAppFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
            waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
                @Override
                public boolean met() {
                    // Waits until the groups are loaded and the plain list view has been hidden.
                    return page.appGroups != null && page.listView.getVisibility() == android.view.View.GONE;
                }
            });
            assertEquals(1, page.appGroups.size());
            // The last child added to the root layout holds the category's grid, which must show
            // the two normal apps.
            android.view.View group = page.rootLayout.getChildAt(page.rootLayout.getChildCount() - 1);
            assertEquals(2, ((android.widget.GridView) group.findViewById(ResourceIds.gridview)).getAdapter().getCount());
            // appIdMap maps group index 0 to the category's English name from the JSON.
            assertEquals("Browsers", page.appIdMap.get(0));
            assertEquals(2, page.appGroups.get(0).size());
            // The two normal apps keep the order in which the server listed them.
            assertEquals("com.example.browser1", page.appGroups.get(0).get(0).packageInfo.packageName);
            assertEquals("com.example.browser2", page.appGroups.get(0).get(1).packageInfo.packageName);
        } finally {
            server.stop(0);
            System.clearProperty("clean.server.vendor.products");
            System.clearProperty("clean.server.vendor.api");
        }
    }
}
