/*
 * Checks that the launcher intent resolves to SplashActivity. A splash started with that intent
 * must end, after its startup checks, in the restart warning dialog, with root recorded as
 * granted, auto clean off and no other activity started. containsText is package-private and is
 * also used by SecondaryScreensTest.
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
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.clean.helper.AppSettings;
import com.lansavik.mirilio.R;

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
public class SplashActivityTest {

    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    @Test
    public void launcherStartsSplashAndTheRefusedKeyCheckEndsInTheRestartDialog() throws Exception {
        // The query is limited to this app's package, so only its own MAIN/LAUNCHER activity can
        // resolve.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Polls for up to 20 seconds. Each pass runs 100 ms of main-looper time and sleeps 20 ms
        // so background work can post back, and the loop stops once any dialog exists.
        long end = System.currentTimeMillis() + 20000;
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the splash never left its wait", dialog);
        assertTrue(dialog.isShowing());
        assertTrue(containsText(dialog.getWindow().getDecorView(),
                splash.getString(R.string.init_wran_restart)));
        // Once the dialog shows, root must be granted and auto clean off, and the splash must have
        // started no activity.
        assertTrue(AppSettings.getInstance().getRootGranted());
        assertFalse(AppSettings.getInstance().getAutoClean());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. contentEquals
     * compares the CharSequence by its characters, so styled text still matches.
     */
    static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
