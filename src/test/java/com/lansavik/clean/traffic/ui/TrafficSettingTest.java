/*
 * Opens TrafficSettingFragment as the app does, through MajorCommonActivity, and drives its plan
 * preference from end to end. The summary starts as the off text; clicking the preference opens a
 * dialog whose plan and reset-day fields are filled and confirmed. TrafficSettings must then hold
 * 500 and 15, the summary must be formatted from both values, and the dialog must be closed.
 */
package com.lansavik.clean.traffic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.ViewIds;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.majorui.MajorCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Traffic settings: the plan size and reset day entered in the dialog are stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class TrafficSettingTest {

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.resetSingletons(TrafficDao.class, TrafficSettings.class);
    }

    @Test
    public void planSetInTheDialogIsStoredAndSummarized() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the plain host activity; the screen is built from that
        // intent so it carries the fragment's class name.
        MajorCommonActivity.start(host, TrafficSettingFragment.class.getName());
        Intent started = shadowOf(host).getNextStartedActivity();
        MajorCommonActivity screen = Robolectric.buildActivity(MajorCommonActivity.class, started).setup().get();
        TrafficSettingFragment fragment = null;
        // Picks the TrafficSettingFragment among the attached fragments; if none is attached,
        // fragment stays null and the preference lookup throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrafficSettingFragment) {
                fragment = (TrafficSettingFragment) f;
            }
        }
        // Runs posted work on the main looper before the summary is read.
        ShadowLooper.idleMainLooper();
        Preference plan = fragment.findPreference("traffic_package_setting");
        assertEquals(screen.getString(TrafficResources.is_off), plan.getSummary().toString());

        // A true result means the fragment handled the click itself; the dialog it shows is
        // fetched next.
        assertTrue(fragment.onPreferenceTreeClick(fragment.getPreferenceScreen(), plan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.net_value)).setText("500");
        ((EditText) dialog.findViewById(ViewIds.net_value_month_date)).setText("15");
        dialog.findViewById(ViewIds.button).performClick();
        // Idles after the confirm click so work the button posts has finished before the stored
        // values and the summary are read.
        ShadowLooper.idleMainLooper();

        TrafficSettings settings = TrafficSettings.getInstance(screen);
        assertEquals(500, settings.getPackageSetting());
        assertEquals(15, settings.getMonthDate());
        assertEquals(screen.getString(TrafficResources.traffic_package_setting_summury, 500, 15),
                plan.getSummary().toString());
        assertFalse(dialog.isShowing());
    }
}
