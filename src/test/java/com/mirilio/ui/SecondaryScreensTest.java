/*
 * Covers screens reached from the main activity: the more-tools panel, the feedback type grid
 * hosted in MajorCommonActivity, the widget animation result, the bridge activity that forwards a
 * notification request as a service start, and the float-permission guide. Each test builds its
 * screen directly with Robolectric and reads started activities, services or dialogs from shadows.
 * The widget test polls the main looper with a 10 second wall-clock limit.
 */
package com.mirilio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansavik.baseui.framework.service.LansavikWorkService;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.mirilio.service.WorkService;
import com.mirilio.ui.tools.WidgetAnimationActivity;

import com.mirilio.ThisMachine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondaryScreensTest {

    /**
     * Runs ThisMachine.pointServers once before any test in this class.
     */
    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    @Test
    public void moreToolsListsToolsAndOpensTheVirusScan() {
        MoreToolsActivity activity = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        LinearLayout panel = (LinearLayout) activity.findViewById(R.id.feature_panel);
        // The panel must hold exactly three children. Startup launches are cleared so only the
        // first child's click is checked.
        assertEquals(3, panel.getChildCount());
        shadowOf(activity).clearNextStartedActivities();
        panel.getChildAt(0).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void feedbackGridHasEighteenTypesAndATapOpensTheFeedbackForm() {
        // The fragmentName extra names the fragment the host must show. The idle lets that
        // fragment's view come up before the grid is looked up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorCommonActivity.class)
                .putExtra("fragmentName", FeedBackTypeFragment.class.getName());
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.feedback_gridview);
        assertEquals(18, grid.getAdapter().getCount());
        // Clicking the first of the 18 cells must pass the advice label to the form as the
        // error_msg extra.
        grid.performItemClick(null, 0, 0);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.feedback_advice), form.getStringExtra("error_msg"));
    }

    @Test
    public void widgetScreenShowsItsResultAndBridgeForwardsThePcNotification() throws Exception {
        WidgetAnimationActivity widget = Robolectric.buildActivity(WidgetAnimationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WidgetAnimationActivity.class)
                        .setAction(Intent.ACTION_MAIN)).setup().get();
        TextView tip = (TextView) widget.findViewById(R.id.result_tip);
        long end = System.currentTimeMillis() + 10000;
        // The result tip fills in later. Each pass advances the main-looper clock 100 ms and
        // sleeps 20 ms of real time so other threads can post back, until text appears or 10
        // seconds pass.
        while (tip.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(tip.getText().length() > 0);

        // Launches BridgeActivity with extra apodf set to inot. Started services are then popped
        // until one has action com.mirilio.p.nt; it must be addressed to the framework
        // work-service class with WorkService in targetMockService.
        Robolectric.buildActivity(BridgeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BridgeActivity.class)
                        .putExtra("apodf", "inot")).setup();
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !"com.mirilio.p.nt".equals(service.getAction()));
        assertNotNull(service);
        assertEquals(LansavikWorkService.class.getName(), service.getComponent().getClassName());
        assertEquals(WorkService.class.getName(), service.getStringExtra("targetMockService"));
    }

    @Test
    public void floatPermissionGuideOpensTheAppsPermissionScreen() {
        GuidAppDetailActivity guide = Robolectric.buildActivity(GuidAppDetailActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(SplashActivityTest.containsText(dialog.getWindow().getDecorView(),
                guide.getString(R.string.guide_float_permission_message)));
        // The guide must start the application details settings screen for this package and finish
        // itself. The package name is read back as the scheme-specific part of the intent's data
        // URI.
        guide.openPermissionEditor();
        Intent settings = shadowOf(guide).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(guide.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertTrue(guide.isFinishing());
    }
}
