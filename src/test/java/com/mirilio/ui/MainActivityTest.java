/*
 * Drives MainActivity under Robolectric and checks where it sends the user: the six home tiles,
 * routing by action or extra on launch and through onNewIntent, the work-service start and drawer
 * menu, the update sheet and back-key exit, first-run shortcut broadcasts, the rate prompt after
 * five cleanup events, and the root request on a second launch. Most tests build a fresh activity
 * through start, which drains the main looper so work posted during startup has run before any
 * assertion. They read launches through next, which pops one entry off the shadow's queue of
 * started activities. Tests that wait on background work poll against a wall-clock deadline.
 */
package com.mirilio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.baseui.framework.service.LansavikWorkService;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.lansavik.modules.config.AppConfig;
import com.lansavik.product.FlagPrefs;
import com.lansavik.update.model.UpdateResult;
import com.mirilio.ThisMachine;
import com.mirilio.auth.CleanFinishedEvent;
import com.mirilio.service.WorkService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs ThisMachine.pointServers once before any test in this class, so every test here runs
     * after it.
     */
    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    /**
     * setup takes the activity through create, start, resume and visible. The idle then handles
     * messages posted during startup, such as routing, dialogs and service starts, before the
     * caller looks at state.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Explicit intent to MainActivity with no action or extras; tests chain setAction or putExtra
     * onto it for each routing case.
     */
    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /**
     * Renders the next started activity as its class name, plus "/" and the fragmentName extra
     * when present, e.g. "...MajorCommonActivity/...FeedBackTypeFragment". Returns null when
     * nothing is queued. Each call consumes one entry, so repeated calls walk the launches in
     * order.
     */
    private static String next(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName()
                + (next.hasExtra("fragmentName") ? "/" + next.getStringExtra("fragmentName") : "");
    }

    @Test
    public void sixTilesOpenTheirModulesThroughIntentController() {
        MainActivity activity = start(main());
        // Throws away whatever startup itself launched, so the first tile click is what next
        // reads.
        shadowOf(activity).getNextStartedActivity();
        GridView grid = (GridView) activity.findViewById(android.R.id.list);
        ListAdapter tiles = grid.getAdapter();
        assertEquals(6, tiles.getCount());
        assertEquals(R.string.title_normal_clean, ((MainItem) tiles.getItem(0)).titleRes);

        // Tiles 0 to 4 must each start something, without pinning the target; only tile 5 is
        // checked by class, against MoreToolsActivity. performItemClick with a null view passes
        // the index as both position and id.
        for (int i = 0; i < 5; i++) {
            grid.performItemClick(null, i, i);
            assertNotNull("tile " + i + " opened nothing", next(activity));
        }
        grid.performItemClick(null, 5, 5);
        assertEquals(MoreToolsActivity.class.getName(), next(activity));
    }

    @Test
    public void routerDispatchesActionsAndFromExtras() {
        // The action string is used as it stands and must route to the feedback-type fragment
        // hosted in MajorCommonActivity. A new activity is built for the "from" extra case, so
        // each launch intent is routed on its own.
        MainActivity activity = start(main().setAction("Xqrk4ev9/sD0xtjf066opaiHp7efiJjc"));
        assertEquals(MajorCommonActivity.class.getName() + "/" + FeedBackTypeFragment.class.getName(),
                next(activity));

        activity = start(main().putExtra("from", "button_one_safe"));
        assertEquals(MoreToolsActivity.class.getName(), next(activity));

        // onNewIntent on the running activity routes like a launch intent; the download manager is
        // matched by its class name string.
        Intent again = main().setAction("notification_download");
        activity.onNewIntent(again);
        assertEquals("com.velbenix.download.DownloadManagerActivity", next(activity));

        activity.onNewIntent(main().putExtra("ppTypes", "notification_tool"));
        assertEquals(MoreToolsActivity.class.getName(), next(activity));
        // An unknown ppTypes value makes handlePushIntent return false and start nothing, so next
        // has nothing to pop and returns null.
        assertFalse(NotificationIntentHandler.handlePushIntent(activity,
                main().putExtra("ppTypes", "notification_unknown")));
        assertNull(next(activity));
    }

    @Test
    public void startsWorkServiceThroughTheServiceManagerAndFillsTheDrawer() {
        MainActivity activity = start(main());
        // Services started during startup queue up on the application shadow. The loop pops them
        // until one has targetMockService equal to WorkService, or the queue runs out and service
        // is null. The matching request must be addressed to the framework work-service class.
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !WorkService.class.getName().equals(service.getStringExtra("targetMockService")));
        assertNotNull(service);
        assertEquals(LansavikWorkService.class.getName(), service.getComponent().getClassName());

        ListView menu = (ListView) activity.findViewById(R.id.user_center).findViewById(R.id.list);
        String feedback = activity.getString(R.string.setting_feedback);
        // Scans every row and keeps the last whose titleRes is the feedback string. The assertion
        // message is the label text, so a failure names the entry that was missing.
        int row = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((UserCenterActionTask) menu.getAdapter().getItem(i)).titleRes == R.string.setting_feedback) {
                row = i;
            }
        }
        assertTrue(feedback, row >= 0);
        // Clears launches left from startup, so next sees only what the menu click starts.
        shadowOf(activity).clearNextStartedActivities();
        menu.performItemClick(null, row, row);
        assertEquals(MajorCommonActivity.class.getName() + "/" + FeedBackTypeFragment.class.getName(),
                next(activity));

        // Social login: the avatar opens the choice, and the QQ stand-in answers "cancelled".
        View drawer = activity.findViewById(R.id.user_center);
        // The avatar icon opens the login choice; ShadowDialog hands back the most recently
        // created dialog.
        drawer.findViewById(R.id.icon).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        choice.getWindow().getDecorView().findViewById(R.id.tv_qq).performClick();
        // The idle lets the result posted back after the button click close the dialog and reset
        // the drawer header: the boot animation is GONE and the name shows the select-type prompt.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choice.isShowing());
        assertEquals(View.GONE, drawer.findViewById(R.id.iv_bootst_anim).getVisibility());
        assertEquals(activity.getString(R.string.usercenter_login_select_type),
                ((TextView) drawer.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void newVersionShowsTheUpdateSheetAndBackClosesItBeforeExiting() {
        MainActivity activity = start(main());
        // An empty UpdateResult must still make shouldShowNewVersionDialog return true and show
        // the bottom sheet. The first back press is taken up by closing that sheet.
        assertTrue(activity.shouldShowNewVersionDialog(new UpdateResult()));
        assertTrue(activity.getBottomDialog().isShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.getBottomDialog().isShowing());

        // With the sheet gone, the second back press must leave the activity running and the third
        // must finish it. An idle follows each press so posted handling has run before isFinishing
        // is read.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunAddsTheAppAndWidgetShortcutsOnce() throws Exception {
        MainActivity activity = start(main());
        // The shortcut flag is already set when start returns, but the broadcasts are polled.
        // Every 100 ms the list of INSTALL_SHORTCUT names is rebuilt from scratch until it holds
        // two names or 10 seconds pass.
        assertTrue(com.lansavik.clean.setting.prefs.CleanerSettings.getInstance(activity).isShortcutAdded());
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (names.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            names.clear();
            for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                    names.add(sent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
                }
            }
        }
        // Both the app name and the widget-clean title must be present. The size check then rules
        // out a third broadcast or a duplicate.
        assertTrue(names.toString(), names.contains(activity.getString(R.string.app_name)));
        assertTrue(names.toString(), names.contains(activity.getString(R.string.title_widget_clean)));
        assertEquals(2, names.size());
    }

    @Test
    public void fifthCleanupBringsTheRatePrompt() {
        MainActivity activity = start(main());
        assertNull(ShadowDialog.getLatestDialog());
        // Posts five CleanFinishedEvent objects on the bus, each freeing 200 << 20 = 209,715,200
        // bytes. No dialog may exist before; after 2 seconds of main-looper time one must be
        // showing.
        for (int i = 0; i < 5; i++) {
            CleanFinishedEvent cleaned = new CleanFinishedEvent();
            cleaned.freedBytes = 200L << 20;
            BusHolder.getBus().post(cleaned);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondLaunchWithSuPresentButNoShellAsksForRootAndGiveIsStored() throws Exception {
        // Points AppConfig.rootMarkerPath at a new temp file so the marker exists. The finally
        // restores the old path and deletes the file, even when an assertion fails.
        File marker = File.createTempFile("su-marker", null);
        String path = AppConfig.rootMarkerPath;
        AppConfig.rootMarkerPath = marker.getPath();
        try {
            // The first launch counts 1 and keeps the version when it closes.
            Robolectric.buildActivity(MainActivity.class, main()).setup().pause().stop().destroy();
            assertNull(ShadowDialog.getLatestDialog());
            // The second launch must show a dialog containing the need-root text. Clicking the
            // give button and idling must store req_root as true in FlagPrefs, which is read with
            // false as the default.
            MainActivity second = start(main());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            View root = dialog.getWindow().getDecorView();
            assertNotNull(findText(root, second.getString(R.string.dialog_need_root_effect)));
            findText(root, second.getString(R.string.btn_give)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FlagPrefs.getBoolean("req_root", false));
        } finally {
            AppConfig.rootMarkerPath = path;
            marker.delete();
        }
    }

    /**
     * Depth-first search for the first TextView whose text matches, ignoring case, so "Give" and
     * "GIVE" both match; returns null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
