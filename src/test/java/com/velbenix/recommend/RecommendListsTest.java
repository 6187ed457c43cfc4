/*
 * Opens the recommend screens under Robolectric while LocalServer plays the market API. setUp
 * serves one three-item page for every list and a 4 KB APK for downloads, then points
 * AppRepository at the server. The page holds an installable app, one whose package the shadow
 * package manager reports as installed, and one that needs an SDK above the running one. Screens
 * open as MajorCommonActivity with server answers held until setup() returns, so data reaches a
 * screen already showing its loading state. The tests then poll the list views, read or click
 * rows, and look up started downloads in the "download" module's store by app id and source type.
 */
package com.velbenix.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.ResIds;
import com.lansavik.modules.loading.LoadingHost;
import com.lansavik.mirilio.R;
import com.lansavik.modules.recommend.RecommendModule;
import com.mirilio.ui.MainActivity;
import com.velbenix.download.LocalServer;
import com.velbenix.recommend.adapter.ToolAdapter;
import com.velbenix.recommend.adapter.ToolViewHolder;
import com.velbenix.recommend.data.AppRepository;
import com.velbenix.recommend.model.AppItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import z.hol.loadingstate.view.SimpleAdapterViewWithLoadingState;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;
import z.hol.net.download.file.DownloadStore;
import z.hol.net.download.task.DownloadTaskDetail;

/**
 * The recommend lists as the app opens them, fed by a local market server: the toolbox drops
 * installed and too-new apps, the list buttons open or download, and the main screen's toolbar and
 * router open the promo grid and the launcher themes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListsTest {

    /**
     * Builds one list item. Its directurl is the placeholder __URL__ because this static method
     * has no server, and setUp swaps in the real address. For app(9101, "Fresh tool",
     * "com.example.fresh", 9) the JSON has id 9101, minsdkversion 9, versioncode 1 and size "1M".
     */
    private static String app(long id, String name, String pkg, int minSdk) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"packagename\":\"" + pkg + "\","
                + "\"version\":\"1.0\",\"versioncode\":1,\"minsdkversion\":" + minSdk + ","
                + "\"directurl\":\"__URL__\",\"size\":\"1M\"}";
    }

    private LocalServer server;
    private Application context;
    private ActivityController<MajorCommonActivity> screen;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new LocalServer();
        String page = "{\"pageNo\":1,\"pageCount\":1,\"data\":["
                + app(9101, "Fresh tool", "com.example.fresh", 9) + ","
                + app(9102, "Installed tool", "com.example.installed", 9) + ","
                + app(9103, "Future tool", "com.example.future", Build.VERSION.SDK_INT + 1) + "]}";
        // String.replace swaps every occurrence, so all three items download from /tool.apk.
        page = page.replace("__URL__", server.url("/tool.apk"));
        server.serve("/api/apps", page.getBytes(StandardCharsets.UTF_8), "application/json", 0);
        server.serve("/tool.apk", new byte[4096], "application/vnd.android.package-archive", 0);
        System.setProperty(AppRepository.KEY_BASE_URL, server.url("/api/"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        installed.versionCode = 1;
        // Registering the package makes the package manager report com.example.installed as
        // present; the toolbox and the master list both react to that.
        shadowOf(context.getPackageManager()).installPackage(installed);
    }

    @After
    public void tearDown() {
        // screen is null when a test never called open(). Otherwise the screen is paused, stopped
        // and destroyed before the server stops.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty(AppRepository.KEY_BASE_URL);
    }

    /**
     * Polls for up to 60 s, idling the main looper between 20 ms sleeps and once more when the
     * condition holds.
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

    private Activity open(String fragmentName) {
        // The fragment is picked by class name, as done for MoreToolsFragment and for the tools
        // fragment the recommend module names.
        return open(MajorCommonActivity.createIntent(RuntimeEnvironment.getApplication(), fragmentName, null));
    }

    /** Opens the screen, then lets the server answer: the list arrives once the screen is up. */
    private Activity open(Intent intent) {
        // hold() swaps in a closed latch, so requests made during setup() wait on the server's
        // threads while create, start and resume finish on this thread. release() then lets them
        // all answer.
        server.hold();
        screen = Robolectric.buildActivity(MajorCommonActivity.class, intent).setup();
        server.release();
        return screen.get();
    }

    /** The main screen, started with the given action (none when null). */
    private static MainActivity main(String action) {
        // The idle runs work the activity posted while starting, so the caller sees it before
        // looking for started activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(action)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void toolbarRecommendShowsThePromoGrid() throws Exception {
        MainActivity main = main(null);
        // Cleared first so the next started activity is the one the menu click launches, not one
        // MainActivity started on its own.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).clickMenuItem(R.id.action_recommend);
        Activity activity = open(shadowOf(main).getNextStartedActivity());
        SimpleViewWithLoadingState grid = activity.findViewById(R.id.list);
        final RecyclerView list = (RecyclerView) grid.getDataView();
        // Rows are laid out only once the grid replaces "Loading".
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Fresh tool", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void toolboxListsOnlyAppsThatCanBeInstalledAndDownloadsOnClick() throws Exception {
        Activity activity = open(MoreToolsFragment.class.getName());
        SimpleViewWithLoadingState grid = activity.findViewById(RecommendIds.grid);
        final RecyclerView list = (RecyclerView) grid.getDataView();
        waitFor(() -> list.getAdapter() != null);

        ToolAdapter adapter = (ToolAdapter) list.getAdapter();
        // Of the three served apps only the installable one is listed; the installed one and the
        // one needing a newer SDK are dropped.
        assertEquals(1, adapter.getItemCount());
        AppItem item = (AppItem) adapter.getItem(0);
        assertEquals("com.example.fresh", item.getInfo().getPackageName());

        // The holder is made and bound by hand rather than taken from a laid-out row.
        ToolViewHolder vh = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(vh, 0);
        assertEquals("Fresh tool", ((TextView) vh.itemView.findViewById(RecommendIds.title)).getText().toString());
        vh.itemView.findViewById(RecommendIds.action).performClick();

        // The click shows a toast naming the app and leaves a task in the store under id 9101 and
        // source type 2.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Fresh tool"));
        DownloadStore store = ModuleOperator.<LoadingHost>getModule("download", LoadingHost.class).getDownloadStore();
        assertNotNull(store.findTask(9101, 2));
        // the row stays, to show the download's state
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void toolboxShowsAnAppWhoseImageAddressesAreEmpty() throws Exception {
        // app() output has a single closing brace, at its end, so this replace appends empty
        // icon72 and promocover fields to the item.
        String plain = app(9104, "Plain tool", "com.example.plain", 9)
                .replace("}", ",\"icon72\":\"\",\"promocover\":\"\"}");
        String page = "{\"pageNo\":1,\"pageCount\":1,\"data\":[" + plain + "]}";
        server.serve("/plain/apps", page.getBytes(StandardCharsets.UTF_8), "application/json", 0);
        // The base URL is switched before open(), so this screen requests /plain/apps and gets
        // only the plain item.
        System.setProperty(AppRepository.KEY_BASE_URL, server.url("/plain/"));
        Activity activity = open(MoreToolsFragment.class.getName());
        final RecyclerView list = (RecyclerView) ((SimpleViewWithLoadingState) activity.findViewById(RecommendIds.grid)).getDataView();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Plain tool", ((TextView) list.getChildAt(0).findViewById(RecommendIds.title)).getText().toString());
    }

    @Test
    public void toolboxSkipsAnItemWithoutAppInfoAndShowsTheOthers() throws Exception {
        Activity activity = open(MoreToolsFragment.class.getName());
        final RecyclerView list = (RecyclerView) ((SimpleViewWithLoadingState) activity.findViewById(RecommendIds.grid)).getDataView();
        waitFor(() -> list.getChildCount() > 0);
        ToolAdapter adapter = (ToolAdapter) list.getAdapter();
        // An item with no AppInfo is put first. The list still lays out two rows, and the valid
        // item is bound in the second.
        adapter.setItems(new ArrayList<>(Arrays.asList(new AppItem(null), (AppItem) adapter.getItem(0))));
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Fresh tool", ((TextView) list.getChildAt(1).findViewById(RecommendIds.title)).getText().toString());
    }

    @Test
    public void masterListButtonsOpenInstalledAppsAndInstallOthers() throws Exception {
        RecommendModule module = ModuleOperator.getModule("recommend", RecommendModule.class);
        // The master list shows a ListView under android.R.id.list rather than a grid.
        Activity activity = open(module.getToolsFragmentName());
        SimpleAdapterViewWithLoadingState loading = activity.findViewById(android.R.id.list);
        final ListView list = (ListView) loading.getDataView();
        waitFor(() -> list.getAdapter() != null);

        ListAdapter adapter = list.getAdapter();
        // Unlike the toolbox, this list keeps all three items, including the installed one and the
        // one needing a newer SDK.
        assertEquals(3, adapter.getCount());
        // Rows are built straight from the adapter; position 1 is the installed app and position 0
        // the fresh one.
        View installed = adapter.getView(1, null, list);
        assertEquals("Installed tool", ((TextView) installed.findViewById(RecommendIds.tv_appname)).getText().toString());
        assertEquals("Open", ((TextView) installed.findViewById(RecommendIds.tv_button)).getText().toString());
        View fresh = adapter.getView(0, null, list);
        assertEquals("Install", ((TextView) fresh.findViewById(RecommendIds.tv_button)).getText().toString());

        DownloadStore store = ModuleOperator.<LoadingHost>getModule("download", LoadingHost.class).getDownloadStore();
        fresh.findViewById(RecommendIds.tv_button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Fresh tool"));
        // Here the task is stored under source type 0, not the 2 that the toolbox click used.
        assertNotNull(store.findTask(9101, 0));
        // an installed app is opened, not downloaded
        installed.findViewById(RecommendIds.tv_button).performClick();
        assertNull(store.findTask(9102, 0));
    }

    @Test
    public void launcherThemesShowTheirNamesAndAskBeforeDownloadingATheme() throws Exception {
        // Starting MainActivity with the "notification_theme" action launches the themes screen,
        // which is then opened with the server held.
        Activity activity = open(shadowOf(main("notification_theme")).getNextStartedActivity());
        SimpleViewWithLoadingState grid = activity.findViewById(RecommendIds.grid);
        final RecyclerView list = (RecyclerView) grid.getDataView();
        waitFor(() -> list.getChildCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        // The server's item has no cover image: the card shows the placeholder and the name.
        View card = list.getChildAt(0);
        assertEquals("Fresh tool", ((TextView) card.findViewById(RecommendIds.title)).getText().toString());
        assertNotNull(card.findViewById(RecommendIds.icon).getBackground());
        // The click on the cover starts no download by itself. The idle lets the confirmation
        // appear, and only its OK button, found in the activity's window, creates the task.
        card.findViewById(RecommendIds.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DownloadStore store = ModuleOperator.<LoadingHost>getModule("download", LoadingHost.class).getDownloadStore();
        assertNull(store.findTask(9101, 3));
        activity.getWindow().getDecorView().findViewById(ResIds.ok).performClick();
        assertNotNull(store.findTask(9101, 3));
        assertEquals(1034, ((DownloadTaskDetail) store.findTask(9101, 3)).getTaskInfo().getType());
    }

    @Test
    public void launcherThemesReloadedAfterAnInstallAreListedOnce() throws Exception {
        Activity activity = open(shadowOf(main("notification_theme")).getNextStartedActivity());
        final RecyclerView list = (RecyclerView) ((SimpleViewWithLoadingState) activity.findViewById(RecommendIds.grid)).getDataView();
        waitFor(() -> list.getChildCount() > 0);
        final RecyclerView.Adapter<?> first = list.getAdapter();

        // A package-added broadcast, here for an unrelated package, makes the themes screen load
        // its list again.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        // The wait ends once the first adapter is replaced or its count changes. The check after
        // it then requires exactly one item, so a reload that appended to the old rows would fail.
        waitFor(() -> list.getAdapter() != first || first.getItemCount() != 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
