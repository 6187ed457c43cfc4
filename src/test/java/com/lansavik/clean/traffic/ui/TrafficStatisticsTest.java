/*
 * Stores per-app traffic samples dated today through TrafficDao, opens
 * TrafficStatisticsTabActivity and checks its two tab titles and the daily tab's list. The daily
 * fragment fills its list adapter later, so the test idles the main looper and polls until the
 * adapter exists, then expects both apps with the larger user first.
 */
package com.lansavik.clean.traffic.ui;

import static com.lansavik.clean.scan.EngineTestSupport.install;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.ListAdapter;

import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.clean.traffic.settings.TrafficSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

/** Traffic statistics: per-app use of today from the stored samples, under the right tab titles. */
@RunWith(RobolectricTestRunner.class)
public class TrafficStatisticsTest {

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.resetSingletons(TrafficDao.class, TrafficSettings.class);
    }

    /**
     * Each sample is stamped with the current time, so it falls on today, and every sample uses
     * category 1.
     */
    private static void sample(String pkg, long up, long down) {
        AppTrafficInfo info = new AppTrafficInfo();
        info.setPackageName(pkg);
        info.setLastUpdate(new Date());
        info.setUploadBytes(up);
        info.setDownloadBytes(down);
        info.setCategory(1);
        TrafficDao.getInstance(RuntimeEnvironment.getApplication()).insertApp(info);
    }

    @Test
    public void dailyTabListsTodaysAppsLargestFirst() throws Exception {
        // Both packages are installed before their samples are stored.
        install("com.example.video");
        install("com.example.mail");
        // Mail is stored first, so the video-first order has to come from the totals, not
        // insertion order: video has 200000 bytes against mail's 4000.
        sample("com.example.mail", 1000, 3000);
        sample("com.example.video", 50000, 150000);

        TrafficStatisticsTabActivity activity = Robolectric.buildActivity(TrafficStatisticsTabActivity.class)
                .setup().get();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(activity.getString(TrafficResources.daily_statis), bar.getTabAt(0).getText().toString());
        assertEquals(activity.getString(TrafficResources.month_statis), bar.getTabAt(1).getText().toString());

        DailyTrafficFragment daily = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DailyTrafficFragment) {
                daily = (DailyTrafficFragment) f;
            }
        }
        ListAdapter adapter = null;
        long end = System.currentTimeMillis() + 30000;
        // Waits up to 30 seconds; on timeout adapter is still null and getCount throws instead of
        // an assertion failing.
        while ((adapter = daily.listView.getDataView().getAdapter()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, adapter.getCount());
        assertEquals("com.example.video", ((AppTrafficInfo) adapter.getItem(0)).getPackageName());
        assertEquals("com.example.mail", ((AppTrafficInfo) adapter.getItem(1)).getPackageName());
    }
}
