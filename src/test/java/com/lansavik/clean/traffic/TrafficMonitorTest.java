/*
 * Opens the traffic screen through the traffic module and checks the remaining-plan figures shown
 * for one day of recorded usage. A second test draws the usage ring once. setUp drops the
 * TrafficDao and TrafficSettings singletons, so each test starts with empty records and settings.
 */
package com.lansavik.clean.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.model.TrafficRecord;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.clean.traffic.view.TrafficProcessView;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

/** The traffic monitor screen, opened through the "traffic" module, against the plan set. */
@RunWith(RobolectricTestRunner.class)
public class TrafficMonitorTest {

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.resetSingletons(TrafficDao.class, TrafficSettings.class);
    }

    @Test
    public void showsWhatIsLeftOfTheMonthlyPlan() throws Exception {
        TrafficSettings settings = TrafficSettings.getInstance(RuntimeEnvironment.getApplication());
        // A plan of 512, with the month date set to today's day of the month.
        settings.setPackageSetting(512);
        settings.setMonthDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        TrafficRecord today = new TrafficRecord();
        today.setDate(new Date());
        // 100 << 20 bytes received plus 28 << 20 sent is 128 MiB. The expected figures are 512 −
        // 128 = 384 left and 384 / 512 = 75%.
        today.setRxBytes(100L << 20);
        today.setTxBytes(28L << 20);
        TrafficDao.getInstance(RuntimeEnvironment.getApplication()).insertMobile(today);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IModuleHost traffic = ModuleOperator.getModule("traffic", IModuleHost.class);
        assertTrue(traffic.open(host));
        // The module opens the screen as a MajorCommonActivity, which is built here from the
        // started intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MajorCommonActivity.class.getName(), started.getComponent().getClassName());
        MajorCommonActivity screen = Robolectric.buildActivity(MajorCommonActivity.class, started).setup().get();
        TextView percent = (TextView) screen.findViewById(ViewIds.tv_percent);
        long end = System.currentTimeMillis() + 30000;
        // The figures are filled in later, so this idles the main looper every 20 ms until the
        // percent text is not empty, for up to 30 s.
        while ("".contentEquals(percent.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("75%", percent.getText().toString());
        assertEquals("384", ((TextView) screen.findViewById(ViewIds.tv_dig)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUsageRingDraws() {
        TrafficProcessView ring = new TrafficProcessView(RuntimeEnvironment.getApplication());
        ring.layout(0, 0, 100, 100);
        // An arc of 180, drawn onto a 100 by 100 bitmap that matches the layout bounds.
        ring.setArc(180);
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
