/*
 * Opens the phone cooler through the "phonespeedup" module with a fake battery temperature, then
 * checks the status band and the app list. A second test stores a cooling one minute ago and
 * expects the scan to be skipped. openCooler takes the intent recorded on the application and
 * builds the MajorCommonActivity that hosts the cooler fragment. The battery helper publishes the
 * temperature as a sticky broadcast.
 */
package com.lansavik.speedup;

import static com.lansavik.speedup.SpeedupTestSupport.install;
import static com.lansavik.speedup.SpeedupTestSupport.run;
import static com.lansavik.speedup.SpeedupTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.util2.CleanerSettings;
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

/**
 * The phone cooler: the battery broadcast's temperature picks the status band, the apps that run
 * are listed, and within three minutes of a cooling the scan is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCoolerTest {

    /** The scan screens' rotations repeat forever; frames then come only when a test advances the clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The entry is opened from the application context, so the started intent is read from the
     * application's shadow rather than an activity's.
     */
    private PhoneCoolerFragment openCooler(Application app) {
        ModuleOperator.registerWith(new ModulePhoneSpeedRegister());
        IModuleStatus module = ModuleOperator.getModule("phonespeedup", IModuleStatus.class);
        // The cooler opens through the module's openPhoneCooler entry.
        assertTrue(module.openPhoneCooler(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class, started).setup().get();
        PhoneCoolerFragment page = (PhoneCoolerFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        return page;
    }

    private static void battery(Application app, int tenthsOfDegree) {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 380 means 38.0 °C; a sticky
        // broadcast is also handed to receivers that register later.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree);
        app.sendStickyBroadcast(battery);
    }

    @Test
    public void warmBatteryShowsTheYellowBandAndListsTheRunningApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored time of 0 lies far outside the three-minute window, so the scan runs.
        CleanerSettings.getInstance(app).setLastPhoneCoolerTime(0L);
        install(app, "com.example.video", "Video");
        run(app, "com.example.video");
        battery(app, 380);
        final PhoneCoolerFragment page = openCooler(app);
        // Sent again after opening, so a receiver the screen registered during setup also gets a
        // delivery of the same 38.0 °C value.
        battery(app, 380);
        // appAdapter stays null until the scan has produced its app list.
        waitFor(new SpeedupTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.appAdapter != null;
            }
        }, 10000);
        TextView level = (TextView) page.getView().findViewById(ViewIds.tv_scan_level);
        // At 38.0 °C the page must show the phone_status_yello_higher text.
        assertEquals(page.getString(StringIds.phone_status_yello_higher), level.getText().toString());
        // One running app gives exactly one row, and that row must be the video app.
        assertEquals(1, page.appAdapter.getCount());
        assertEquals("com.example.video", page.appAdapter.getItems().get(0).getAppInfo().packageName);
    }

    @Test
    public void skipsTheScanWithinThreeMinutesOfACooling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A cooling 60 s ago lies inside the 180 s window, so the scan must be skipped.
        CleanerSettings.getInstance(app).setLastPhoneCoolerTime(System.currentTimeMillis() - 60 * 1000L);
        install(app, "com.example.video", "Video");
        run(app, "com.example.video");
        final PhoneCoolerFragment page = openCooler(app);
        // The level text is empty until the page decides, and the view may not be laid out yet,
        // hence the null check.
        waitFor(new SpeedupTestSupport.Condition() {
            @Override
            public boolean met() {
                TextView level = (TextView) page.getView().findViewById(ViewIds.tv_scan_level);
                return level != null && level.getText().length() > 0;
            }
        }, 10000);
        TextView level = (TextView) page.getView().findViewById(ViewIds.tv_scan_level);
        assertEquals(page.getString(StringIds.phone_cool_scan_noresult), level.getText().toString());
        // No adapter is ever set when the scan is skipped.
        assertEquals(null, page.appAdapter);
    }
}
