/*
 * Checks that, with the high-temperature notice preference on, the setting module posts a
 * notification only once the battery reports a high enough temperature. The test enables the
 * preference and registers and initialises the setting module. It then starts the host service for
 * each start request the init made, and sends sticky battery broadcasts. stopHost destroys that
 * host and drops MockServiceManager, whose services are process-wide.
 */
package com.lansavik.clean.setting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.setting.plugin.ModuleSettingRegister;
import com.mirilio.IModuleSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

/**
 * The overheat notice: with the setting on, a battery at 50 °C or more posts one notification.
 */
@RunWith(RobolectricTestRunner.class)
public class OverheatNoticeTest {

    private ServiceController<LansavikService> host;

    @Before
    public void resetSettings() {
        ServiceTestSupport.resetSettings();
    }

    @After
    public void stopHost() {
        if (host != null) {
            host.destroy();
        }
        // The next test's application starts with a fresh service manager, as a new process would.
        ServiceTestSupport.resetInstance(MockServiceManager.class);
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 420 means 42.0 °C.
     */
    private static void battery(Application app, int tenthsOfDegree) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree);
        // Sent as sticky, so receivers registered later still get it; the idle lets the receivers
        // run before the caller checks.
        app.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHotBatteryPostsOneNotice() {
        Application app = RuntimeEnvironment.getApplication();
        // Written before init, so the module starts with the notice turned on.
        app.getSharedPreferences("mirilio_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("notice_phone_temp_too_high", true).commit();
        ModuleOperator.registerWith(new ModuleSettingRegister());
        IModuleSetting setting = ModuleOperator.getModule("setting", IModuleSetting.class);
        setting.init(app);
        // Delivers every LansavikService start intent that init queued to a single host instance.
        host = ServiceTestSupport.startHostServices(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = "com.mirilio.action.battary.changed.toohigh";
        battery(app, 420);
        // The notification is looked up by the tag with its hashCode as the id. 42.0 °C posts
        // nothing and 52.0 °C posts it.
        assertNull(shadowOf(manager).getNotification(tag, tag.hashCode()));
        battery(app, 520);
        assertNotNull(shadowOf(manager).getNotification(tag, tag.hashCode()));
    }
}
