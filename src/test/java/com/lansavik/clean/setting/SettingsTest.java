/*
 * Checks the setting module reached through ModuleOperator. The tests cover its default values, a
 * preference switch tapped on the settings screen opened from MainActivity's drawer, the
 * language-name parser, and a language picked on the language screen. module registers
 * ModuleSettingRegister and then fetches the module by name, and resetSettings gives each test
 * fresh CleanerSettings over its own preferences. Each screen is built by hand from the intent the
 * previous step started.
 */
package com.lansavik.clean.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.Preference;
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
import com.mirilio.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The settings module as other parts reach it ("setting"): its defaults, and a switch tapped on
 * the settings screen opened from the main screen's drawer read back where it is used, and a
 * language picked on its language screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void resetSettings() {
        ServiceTestSupport.resetSettings();
    }

    private static IModuleSetting module() {
        // Registration comes first so the lookup below finds the module under the name setting.
        ModuleOperator.registerWith(new ModuleSettingRegister());
        IModuleSetting setting = ModuleOperator.getModule("setting", IModuleSetting.class);
        assertNotNull(setting);
        return setting;
    }

    @Test
    public void defaultsBeforeAnythingIsChanged() {
        Application app = RuntimeEnvironment.getApplication();
        IModuleSetting setting = module();
        assertTrue("floating window on", setting.isUseFloatView(app));
        assertTrue("floating window only on the home screen", setting.isShowOnlyInLauncher(app));
        assertTrue("memory limit check on", setting.isMemoryLimitEnabled(app));
        // The defaults are a memory limit of 80, a timed scan interval of 1, a lockscreen clean
        // delay of 0 and a junk limit of 300.
        assertEquals(80, setting.getMemoryLimit(app));
        assertTrue("timed scan on", setting.isScheduled(app));
        assertEquals(1, setting.getTimedScanInterval(app));
        assertEquals(0, setting.getLockscreenCleanDelay(app));
        assertEquals(300, setting.getJunkLimit(app));
        assertFalse("auto clean off", setting.isAutoCleanEnabled(app));
        assertTrue("self update on", setting.isAutoSelfUpdate(app));
    }

    @Test
    public void aSwitchTappedOnTheScreenFromTheDrawerIsReadBackByTheModule() {
        Application app = RuntimeEnvironment.getApplication();
        IModuleSetting setting = module();
        assertTrue(setting.isUseFloatView(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the activities started while MainActivity was set up, so the next one read comes
        // from the drawer tap.
        shadowOf(main).clearNextStartedActivities();
        ListView drawer = (ListView) main.findViewById(R.id.user_center).findViewById(R.id.list);
        int row = 0;
        // Finds the drawer row whose text equals the settings label. The loop has no bound, so it
        // relies on that row being present.
        while (!main.getString(R.string.action_settings).equals(((TextView) drawer.getAdapter()
                .getView(row, null, drawer).findViewById(R.id.text)).getText().toString())) {
            row++;
        }
        // Position and id are both the row index, and no view is passed.
        drawer.performItemClick(null, row, row);
        MajorCommonActivity settings = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // The screen's rows are its preferences: a tap on the floating-window row turns it off.
        ListView rows = (ListView) settings.findViewById(android.R.id.list);
        row = 0;
        // The adapter's items are Preference objects, matched here by key.
        while (!"use_float_view".equals(((Preference) rows.getAdapter().getItem(row)).getKey())) {
            row++;
        }
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);

        // The module's getter now returns false, so the tap reached the value the module reads.
        assertFalse(setting.isUseFloatView(app));
    }

    @Test
    public void slovenianAndSlovakNamesGiveTheirOwnLanguageCodes() {
        // The two names share the prefix Slovens, yet each must give its own language code.
        assertEquals("sl", LocaleHelper.parseLocale("Slovenščina").getLanguage());
        assertEquals("sk", LocaleHelper.parseLocale("Slovenský").getLanguage());
    }

    @Test
    public void pickingALanguageStoresItAndRestartsTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(module().open(host));
        MajorCommonActivity settings = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SettingFragment page = (SettingFragment) settings.getSupportFragmentManager().findFragmentByTag("main");
        // Acts as a tap on the select_language row of the fragment tagged main.
        page.onPreferenceTreeClick(page.getPreferenceScreen(), page.findPreference("select_language"));

        MajorCommonActivity languages = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) languages.findViewById(android.R.id.list);
        // The list's adapter is not yet set when setup returns, so the test waits up to 30 s for
        // it.
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != null;
            }
        });
        // Three languages are offered, with English at position 2.
        assertEquals(3, list.getAdapter().getCount());
        View english = list.getAdapter().getView(2, null, list);
        assertEquals("English", ((TextView) english.findViewById(R.id.language)).getText().toString());
        english.findViewById(R.id.rb_select).performClick();

        assertEquals("English", LocaleHelper.getSavedLanguage(app));
        assertTrue(languages.isFinishing());
        // The main screen is restarted after a delay; idling 600 ms of looper time lets the
        // restart run before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("com.mirilio.ui.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
