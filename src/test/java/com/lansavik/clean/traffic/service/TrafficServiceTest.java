/*
 * Runs the traffic module's background monitor under Robolectric with a ready SIM, a connected
 * mobile network and shadowed mobile byte counters. setUp clears the DAO and settings singletons
 * and the module's initialized flag, and tearDown destroys the hosted service and restores the
 * counters. The sampling test removes every other registered mock service and starts the module.
 * It feeds each intent started for LansavikService into one ServiceController, raises the received
 * counter and polls the main looper until both the warning notification and a bus-posted
 * TrafficPair arrive. The second test checks that onDestroy leaves no receiver registered for the
 * screen-off or connectivity actions.
 */
package com.lansavik.clean.traffic.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.IMockService;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.database.TrafficDao;
import com.lansavik.clean.traffic.settings.SettingKeys;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.clean.traffic.ui.TestMainActivity;
import com.mirilio.IModuleHost;
import com.lansavik.clean.traffic.model.TrafficPair;
import com.lansavik.general.device.BusHolder;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The background monitor, started by the "traffic" module: samples the mobile counters and warns. */
@RunWith(RobolectricTestRunner.class)
public class TrafficServiceTest {

    private Application app;
    /**
     * Built from the first LansavikService intent the app starts and reused for every later one;
     * it stays null in a test that never hosts the service, which tearDown checks.
     */
    private ServiceController<LansavikService> host;

    @Before
    public void setUp() throws Exception {
        // Dropping the cached singletons keeps stored samples and settings from an earlier test
        // out of this one.
        EngineTestSupport.resetSingletons(TrafficDao.class, TrafficSettings.class);
        app = RuntimeEnvironment.getApplication();
        // Gives the monitor a ready SIM and an active, connected network of type TYPE_MOBILE.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Starting readings of 3 MiB received and 1 MiB sent, which the monitor sees when it
        // starts.
        ShadowTrafficStats.setMobileRxBytes(3 << 20);
        ShadowTrafficStats.setMobileTxBytes(1 << 20);
        // The module registry outlives a test's app: start the module as a fresh app would.
        Object traffic = ModuleOperator.getModule("traffic", IModuleHost.class);
        // getDeclaredField looks only at the module object's runtime class, so the field must be
        // declared there; otherwise it throws NoSuchFieldException and every test fails in setup.
        Field initialized = traffic.getClass().getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(traffic, false);
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.destroy();
        }
        // ShadowTrafficStats keeps its counters in static state, so without this the raised 7 MiB
        // reading would carry into the next test.
        ShadowTrafficStats.restoreDefaults();
    }

    /** Takes the usage pairs the monitor posts on the app's bus, as the monitor screen does. */
    public static class PairCatcher {
        /**
         * Filled by the bus while the test polls it; only the first entry is asserted.
         */
        final List<TrafficPair> pairs = new ArrayList<TrafficPair>();

        @Subscribe
        public void onPair(TrafficPair pair) {
            pairs.add(pair);
        }
    }

    @Test
    public void samplesTheCountersAndWarnsPastTheMonthlyThreshold() throws Exception {
        PairCatcher catcher = new PairCatcher();
        // Registered before the module starts, so the first pair the monitor posts is caught.
        BusHolder.getBus().register(catcher);
        TrafficSettings settings = TrafficSettings.getInstance(app);
        // Plan size 10 and a reset day of today, so today falls inside the current billing month;
        // with 4 MiB of new traffic this gives the 40% that the expected warning title carries.
        settings.setPackageSetting(10);
        settings.setMonthDate(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The warning level is stored as a string preference, and commit writes it synchronously,
        // before the module is started.
        settings.edit().putString(SettingKeys.monthNotifyKey, "30").commit();

        // Only the traffic monitor is hosted here: the other modules' services (floating window,
        // junk timers...) would keep running into later tests.
        java.lang.reflect.Method services = MockServiceManager.class.getDeclaredMethod("getServices");
        // getServices is not public, so it is reached by reflection; its result is copied first so
        // removing services does not alter the list being iterated.
        services.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<IMockService> registered = new ArrayList<IMockService>(
                (List<IMockService>) services.invoke(MockServiceManager.getInstance()));
        for (IMockService other : registered) {
            MockServiceManager.getInstance().removeService(other, false);
        }
        ModuleOperator.<IModuleHost>getModule("traffic", IModuleHost.class).init(app);
        // One host service, as on a device, gets every intent the app started for it.
        Intent started;
        // Drains every recorded started-service intent and skips those for other services; the
        // controller is built once, so all commands reach one service instance.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (LansavikService.class.getName().equals(started.getComponent().getClassName())) {
                if (host == null) {
                    host = Robolectric.buildService(LansavikService.class, started).create();
                }
                // Start id 1 for this first batch of intents; the enable intent below is delivered
                // with start id 2.
                host.withIntent(started).startCommand(0, 1);
            }
        }
        // Only what the counters gain after the monitor started is new traffic; the enable intent
        // wakes the monitor for its next pass.
        ShadowTrafficStats.setMobileRxBytes(7 << 20);
        // The intent this call starts is taken straight off the recorded queue and handed to the
        // same host.
        settings.startMonitorService(app);
        host.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TrafficDao dao = TrafficDao.getInstance(app);
        // Expected title for 40%: 7 MiB minus the 3 MiB baseline is 4 MiB received, nothing new
        // was sent, and 4 against a plan of 10 is 40%.
        String warning = app.getString(TrafficResources.notice_month_uese, "40%");
        Notification posted = null;
        // Polls for up to 15 seconds, idling the main looper each pass so posted work runs, until
        // the warning is present and a pair has arrived; on timeout the asserts below fail.
        long end = System.currentTimeMillis() + 15000;
        while ((posted == null || catcher.pairs.isEmpty()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                CharSequence title = shadowOf(n).getContentTitle();
                // contentEquals compares the characters, since the title is a CharSequence that
                // need not be a String.
                if (title != null && warning.contentEquals(title)) {
                    posted = n;
                }
            }
        }

        // Today's stored total must be just the 4 MiB gained since the monitor started, not the
        // full counter readings.
        assertEquals(Long.valueOf(4L << 20), dao.getTodayTotal(app, false));
        assertNotNull(posted);
        assertEquals(4L << 20, catcher.pairs.get(0).todayBytes);
        // Unregistering keeps this catcher from collecting pairs posted in later tests.
        BusHolder.getBus().unregister(catcher);
        // Its click opens the monitor screen (TestMainActivity starts TrafficMonitorFragment).
        assertEquals(TestMainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDestroyedMonitorNoLongerReceivesScreenOrConnectivityBroadcasts() {
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // Counts receivers for both actions before the monitor exists, so receivers registered by
        // anything else cancel out of the comparison.
        int before = shadowOf(app).getReceiversForIntent(connectivity).size()
                + shadowOf(app).getReceiversForIntent(screenOff).size();
        // Created and destroyed as its host service does it.
        TrafficMonitorService monitor = new TrafficMonitorService();
        // The host is an uncreated LansavikService from Robolectric; only the monitor's own
        // onCreate and onDestroy run.
        monitor.attachService(Robolectric.buildService(LansavikService.class).get());
        monitor.onCreate();
        monitor.onDestroy();

        // Equal totals mean no receiver for either action that onCreate added is still registered
        // after onDestroy.
        assertEquals(before, shadowOf(app).getReceiversForIntent(connectivity).size()
                + shadowOf(app).getReceiversForIntent(screenOff).size());
    }
}
