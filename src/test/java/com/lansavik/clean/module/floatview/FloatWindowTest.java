package com.lansavik.clean.module.floatview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.framework.service.LansavikService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.model.task.CleanCallback;
import com.lansavik.clean.module.floatview.plugin.ModuleFloatViewRegister;
import com.lansavik.clean.module.floatview.ui.FloatWindowManager;
import com.lansavik.clean.setting.ServiceTestSupport;
import com.lansavik.clean.setting.plugin.ModuleSettingRegister;
import com.lansavik.general.device.BusHolder;
import com.mirilio.IModuleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

/**
 * The floating window follows its settings: shown everywhere when "only on the home screen" is
 * off, hidden when the window is switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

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

    @Test
    public void showsAndHidesWithTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mirilio_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("use_float_view", true).putBoolean("show_only_in_launcher", false).commit();
        ModuleOperator.registerWith(new ModuleSettingRegister());
        ModuleOperator.registerWith(new ModuleFloatViewRegister());
        ((IModuleService) ModuleOperator.getModule("module_floatview", IModuleService.class)).init(app);
        host = ServiceTestSupport.startHostServices(app);

        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return FloatWindowManager.isSmallViewVisible();
            }
        });
        assertTrue(FloatWindowManager.isSmallViewVisible());

        app.getSharedPreferences("mirilio_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("use_float_view", false).commit();
        // What the settings screen posts after the switch.
        BusHolder.getBus().post(new CleanCallback());
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return !FloatWindowManager.isSmallViewVisible();
            }
        });
        assertFalse(FloatWindowManager.isSmallViewVisible());
    }
}
