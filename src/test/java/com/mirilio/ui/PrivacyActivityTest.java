/*
 * Checks PrivacyActivity: the version label, the agreement link opening WebActivity, and that
 * confirming sets the privacy flag, starts MainActivity and finishes the screen.
 */
package com.mirilio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lansavik.baseui.app.WebActivity;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.mirilio.R;

import com.mirilio.ThisMachine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Runs ThisMachine.pointServers once before the test in this class.
     */
    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    @Test
    public void showsVersionAndLinksAndConfirmStoresTheChoiceAndOpensMain() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The label is the cur_version format filled with "1.0", so the build under test must
        // report that version.
        assertEquals(activity.getString(R.string.cur_version, "1.0"),
                ((TextView) activity.findViewById(R.id.tv_versioncode)).getText().toString());

        activity.findViewById(R.id.allow_agreement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        // The flag must be unset before the click and set after it, so the confirm button stores
        // it. WebActivity was already popped, so the next queued launch is MainActivity.
        assertFalse(PackageUtils.isPrivacyConfirmed(activity));
        activity.findViewById(R.id.btn_privacy_confirm).performClick();
        assertTrue(PackageUtils.isPrivacyConfirmed(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
