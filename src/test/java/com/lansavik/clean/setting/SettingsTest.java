package com.lansavik.clean.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.setting.plugin.ModuleSettingRegister;
import com.lansavik.clean.setting.prefs.LocaleHelper;
import com.lansavik.clean.setting.ui.SettingFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.mirilio.R;
import com.mirilio.IModuleSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The settings module as other parts reach it ("setting"): its defaults, and a switch changed on
 * the settings screen read back where it is used, and a language picked on its language screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void resetSettings() {
        ServiceTestSupport.resetSettings();
    }

    private static IModuleSetting module() {
        ModuleOperator.registerWith(new ModuleSettingRegister());
        IModuleSetting setting = ModuleOperator.getModule("setting", IModuleSetting.class);
        assertNotNull(setting);
        return setting;
    }

    @Test
    public void defaultsBeforeAnythingIsChanged() {
        Application app = RuntimeEnvironment.getApplication();
        IModuleSetting setting = module();
        assertTrue("floating window on", setting.isVibrateEnabled(app));
        assertTrue("floating window only on the home screen", setting.isSoundEnabled(app));
        assertTrue("memory limit check on", setting.isAutoStart(app));
        assertEquals(80, setting.getScanInterval(app));
        assertTrue("timed scan on", setting.isScheduled(app));
        assertEquals(1, setting.getSortOrder(app));
        assertEquals(0, setting.getThemeMode(app));
        assertEquals(300, setting.getRefreshRate(app));
        assertFalse("auto clean off", setting.isNotificationEnabled(app));
        assertTrue("self update on", setting.isLockEnabled(app));
    }

    @Test
    public void aSwitchTurnedOffOnTheScreenIsReadBackByTheModule() {
        Application app = RuntimeEnvironment.getApplication();
        IModuleSetting setting = module();
        // The main screen opens it from an activity.
        Activity host = Robolectric.buildActivity(Activity.class).create().visible().start().postCreate(null).resume().get();
        assertTrue(setting.open(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class, started).create().visible().start().postCreate(null).resume().get();
        SettingFragment page = (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);

        CheckBoxPreference floatView = (CheckBoxPreference) page.findPreference("use_float_view");
        assertTrue(floatView.isChecked());
        // What a tap on the row does: the box stores its new state, then the screen handles the
        // click.
        floatView.setChecked(false);
        assertTrue(page.onPreferenceTreeClick(page.getPreferenceScreen(), floatView));

        assertFalse(setting.isVibrateEnabled(app));
    }

    @Test
    public void pickingALanguageStoresItAndRestartsTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(module().open(host));
        MajorCommonActivity settings = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SettingFragment page = (SettingFragment) settings.getSupportFragmentManager().findFragmentByTag("main");
        page.onPreferenceTreeClick(page.getPreferenceScreen(), page.findPreference("select_language"));

        MajorCommonActivity languages = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) languages.findViewById(android.R.id.list);
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(3, list.getAdapter().getCount());
        View english = list.getAdapter().getView(2, null, list);
        assertEquals("English", ((TextView) english.findViewById(R.id.language)).getText().toString());
        english.findViewById(R.id.rb_select).performClick();

        assertEquals("English", LocaleHelper.getSavedLanguage(app));
        assertTrue(languages.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("com.mirilio.ui.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
