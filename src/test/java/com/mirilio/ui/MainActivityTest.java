package com.mirilio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lansavik.baseui.framework.service.LansavikWorkService;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.lansavik.update.model.UpdateResult;
import com.mirilio.service.WorkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static String next(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName()
                + (next.hasExtra("fragmentName") ? "/" + next.getStringExtra("fragmentName") : "");
    }

    @Test
    public void sixTilesOpenTheirModulesThroughIntentController() {
        MainActivity activity = start(main());
        shadowOf(activity).getNextStartedActivity();
        GridView grid = (GridView) activity.findViewById(android.R.id.list);
        ListAdapter tiles = grid.getAdapter();
        assertEquals(6, tiles.getCount());
        assertEquals(R.string.title_normal_clean, ((MainItem) tiles.getItem(0)).titleRes);

        for (int i = 0; i < 5; i++) {
            grid.performItemClick(null, i, i);
            assertNotNull("tile " + i + " opened nothing", next(activity));
        }
        grid.performItemClick(null, 5, 5);
        assertEquals(MoreToolsActivity.class.getName(), next(activity));
    }

    @Test
    public void routerDispatchesActionsAndFromExtras() {
        MainActivity activity = start(main().setAction("Xqrk4ev9/sD0xtjf066opaiHp7efiJjc"));
        assertEquals(MajorCommonActivity.class.getName() + "/" + FeedBackTypeFragment.class.getName(),
                next(activity));

        activity = start(main().putExtra("from", "button_one_safe"));
        assertEquals(MoreToolsActivity.class.getName(), next(activity));

        Intent again = main().setAction("notification_download");
        activity.onNewIntent(again);
        assertEquals("com.velbenix.download.DownloadManagerActivity", next(activity));
    }

    @Test
    public void startsWorkServiceThroughTheServiceManagerAndFillsTheDrawer() {
        MainActivity activity = start(main());
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !WorkService.class.getName().equals(service.getStringExtra("targetMockService")));
        assertNotNull(service);
        assertEquals(LansavikWorkService.class.getName(), service.getComponent().getClassName());

        ListView menu = (ListView) activity.findViewById(R.id.user_center).findViewById(R.id.list);
        String feedback = activity.getString(R.string.setting_feedback);
        int row = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((UserCenterActionTask) menu.getAdapter().getItem(i)).menuPosition == R.string.setting_feedback) {
                row = i;
            }
        }
        assertTrue(feedback, row >= 0);
        shadowOf(activity).clearNextStartedActivities();
        menu.performItemClick(null, row, row);
        assertEquals(MajorCommonActivity.class.getName() + "/" + FeedBackTypeFragment.class.getName(),
                next(activity));
    }

    @Test
    public void newVersionShowsTheUpdateSheetAndBackClosesItBeforeExiting() {
        MainActivity activity = start(main());
        assertTrue(activity.shouldShowNewVersionDialog(new UpdateResult()));
        assertTrue(activity.getBottomDialog().isShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.getBottomDialog().isShowing());

        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
