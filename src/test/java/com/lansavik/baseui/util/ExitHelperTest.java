/*
 * Checks ExitHelper's double-back exit on a Robolectric activity. The first request only shows a
 * toast, and a request after the window has passed only warns again. A request within the window
 * finishes the activity.
 */
package com.lansavik.baseui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {

    @Test
    public void secondBackWithinTwoSecondsFinishesAndLaterOneOnlyWarns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExitHelper exit = new ExitHelper(activity);

        exit.requestExit();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("Press back again to exit", toast.getText().toString());

        // The clock moves 2.5 seconds past the first press, so that press has expired and this
        // request starts a new window instead of finishing.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        exit.requestExit();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        // This press comes 1.5 seconds after the last one, which is inside the two-second window,
        // so the activity finishes.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        exit.requestExit();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
