/*
 * Installs three apps, runs them as background processes and whitelists one before the boost
 * screen opens. The screen is then opened as the main screen would open it, from a plain activity.
 * The recorded intent is built by hand into a MajorCommonActivity, whose fragment tagged "main" is
 * the boost page. The test polls the page's state through waitFor, which drives the main looper.
 * It checks the listed apps and the button text, clicks clean, and reads back which package was
 * killed.
 */
package com.lansavik.speedup;

import static com.lansavik.speedup.SpeedupTestSupport.install;
import static com.lansavik.speedup.SpeedupTestSupport.run;
import static com.lansavik.speedup.SpeedupTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.speedup.plugin.ModulePhoneSpeedRegister;
import com.mirilio.IModuleStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashSet;
import java.util.Set;

/**
 * Boost from the "phonespeedup" module: running apps are listed with their memory, a whitelisted
 * app is left out, the button shows the sum of the checked sizes, and cleaning kills the checked
 * apps.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    /** The scan screens' rotations repeat forever; frames then come only when a test advances the clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void listsRunningAppsWithoutWhitelistedOnesAndKillsTheCheckedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.boost.chat", "Chat");
        install(app, "com.example.boost.mail", "Mail");
        install(app, "com.example.boost.kept", "Kept");
        run(app, "com.example.boost.chat", "com.example.boost.mail", "com.example.boost.kept");
        // Stored before the screen opens, so the first scan already finds Kept whitelisted.
        CleanDatabase.getInstance(app).addToWhiteList("com.example.boost.kept", 0);

        // Without this registration, getModule has no "phonespeedup" entry to return.
        ModuleOperator.registerWith(new ModulePhoneSpeedRegister());
        IModuleStatus boost = ModuleOperator.getModule("phonespeedup", IModuleStatus.class);
        // The main screen opens it from an activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(boost.open(host));
        // Robolectric only records the started intent, so the target activity must be built from
        // it here.
        Intent started = shadowOf(host).getNextStartedActivity();
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class, started).setup().get();
        final CleanUpSpeedFragment page = (CleanUpSpeedFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("main");
        assertNotNull(page);
        // Polls for up to 10 s; each round lets the looper run 50 ms so the scan's posted results
        // arrive.
        waitFor(new SpeedupTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.state == ScanState.SCAN_FINISH;
            }
        }, 10000);

        Set<String> listed = new HashSet<String>();
        long checked = 0;
        for (AppScanItem item : page.adapter.getItems()) {
            listed.add(item.getAppInfo().packageName);
            // Every listed app must have a measured memory size, and only selected rows add to
            // checked.
            assertTrue(item.getSize() > 0);
            if (item.isSelected()) {
                checked += item.getSize();
            }
        }
        // The set comparison ignores list order, and the absence of Kept shows the whitelist
        // applied.
        assertEquals(new HashSet<String>(java.util.Arrays.asList("com.example.boost.chat", "com.example.boost.mail")), listed);
        assertTrue(checked > 0);
        // The button must show exactly the sum of the checked rows, formatted the same way the
        // page formats it.
        assertEquals(page.getString(StringIds.clear_one_key_with_size, FileSizeFormatter.formatFileSize(checked, true, null)),
                page.oneKeyButton.getText().toString());

        page.oneKeyButton.performClick();
        waitFor(new SpeedupTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.state == ScanState.CLEAN_FINISH;
            }
        }, 10000);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps only the last package passed to a background kill, so either checked
        // app is accepted; killed is the failure message.
        String killed = shadowOf(am).getBackgroundPackage();
        assertTrue(killed, "com.example.boost.chat".equals(killed) || "com.example.boost.mail".equals(killed));
    }
}
