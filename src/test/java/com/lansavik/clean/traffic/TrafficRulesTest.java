package com.lansavik.clean.traffic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.model.TrafficRecord;
import com.lansavik.clean.traffic.settings.TrafficSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The billing month the traffic totals are summed over, bounded by the reset day. */
@RunWith(RobolectricTestRunner.class)
public class TrafficRulesTest {

    private Context context;
    private TrafficDao dao;

    @Before
    public void setUp() throws Exception {
        EngineTestSupport.resetSingletons(TrafficDao.class, TrafficSettings.class);
        context = RuntimeEnvironment.getApplication();
        dao = TrafficDao.getInstance(context);
    }

    private void record(Calendar when, long rx, long tx) {
        TrafficRecord r = new TrafficRecord();
        r.setDate(when.getTime());
        r.setRxBytes(rx);
        r.setTxBytes(tx);
        dao.insertMobile(r);
    }

    private static Calendar noonDaysFromToday(int monthsBack, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    @Test
    public void monthlyTotalRunsFromTheDayAfterLastResetThroughTheResetDay() {
        // Reset day = today: the month ends today and began after the same day last month.
        TrafficSettings.getInstance(context).setMonthDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        record(noonDaysFromToday(1, 0), 1000, 1000);   // the last reset day: previous month
        record(noonDaysFromToday(1, 1), 300, 200);     // first day of this billing month
        record(noonDaysFromToday(0, 0), 4000, 1000);   // today
        record(noonDaysFromToday(0, 1), 50000, 0);     // tomorrow: next billing month

        assertEquals(500 + 5000, dao.getMonthlyTotal(context, false));
    }
}
