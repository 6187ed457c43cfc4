/*
 * Checks the app manager in two ways: opened through its app_manager module it shows a pager with
 * three pages, and opened directly as AppManagerFragment with three bound apps it orders them per
 * tab. openTab installs the apps in the shadow package manager and passes them with the tab index
 * as arguments. It then builds the screen through MajorCommonActivity and waits until the fragment
 * has an adapter. The size tab is expected largest first, and the frequency tab oldest install
 * first with whole days in flags.
 */
package com.lansavik.clean.ui;

import static com.lansavik.clean.setting.ServiceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.plugin.ModuleUiAdditionRegister;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The app manager: opened through its module, and its normal-app tabs sorted by size and by days
 * installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Installs a package whose first install lies installedAgo milliseconds back, then wraps it
     * with its label set to the package name and the given cacheSize.
     */
    private static LocalAppInfo app(Application app, String pkg, long cacheSize, long installedAgo) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = System.currentTimeMillis() - installedAgo;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        LocalAppInfo local = new LocalAppInfo(info, false);
        local.label = pkg;
        local.cacheSize = cacheSize;
        return local;
    }

    private AppManagerFragment openTab(Application app, int index) throws Exception {
        ArrayList<LocalAppInfo> apps = new ArrayList<LocalAppInfo>();
        // Bound in neither size nor age order: sizes 10, 30 and 20, ages just over 5 days, one
        // hour and just over 2 days.
        apps.add(app(app, "com.example.small", 10, 5 * DAY + 1000));
        apps.add(app(app, "com.example.big", 30, 3600 * 1000L));
        apps.add(app(app, "com.example.middle", 20, 2 * DAY + 1000));
        Bundle args = new Bundle();
        args.putInt(NormalAppCleanFragment.KEY_CURRENT_INDEX, index);
        args.putParcelableArrayList(NormalAppCleanFragment.KEY_BIND_LIST, apps);
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app, AppManagerFragment.class.getName(), args)).create().visible().start().postCreate(null).resume().get();
        // MajorCommonActivity adds the named fragment under the tag main.
        final AppManagerFragment page = (AppManagerFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.adapter != null;
            }
        });
        return page;
    }

    @Test
    public void opensTheThreeTabScreenThroughItsModule() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering the UI additions is what lets getModule find app_manager here.
        ModuleOperator.registerWith(new ModuleUiAdditionRegister());
        IModuleBase module = ModuleOperator.getModule("app_manager", IModuleBase.class);
        assertNotNull(module);
        assertTrue(module.open(app));
        // open is expected to start an activity; the test builds it from the recorded intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        SystemCleanTabActivity activity = Robolectric.buildActivity(SystemCleanTabActivity.class, started).create().visible().start().postCreate(null).resume().get();
        assertEquals(3, activity.pager.getAdapter().getCount());
    }

    @Test
    public void mostSpaceTabListsTheBiggestAppFirst() throws Exception {
        // Sizes 30, 20 and 10 give the order big, middle, small.
        AppManagerFragment page = openTab(RuntimeEnvironment.getApplication(), NormalAppCleanFragment.TAB_MOST_SPACES);
        assertEquals("com.example.big", page.adapter.getItem(0).packageInfo.packageName);
        assertEquals("com.example.middle", page.adapter.getItem(1).packageInfo.packageName);
        assertEquals("com.example.small", page.adapter.getItem(2).packageInfo.packageName);
    }

    @Test
    public void frequencyTabListsTheOldestInstallFirstWithItsDays() throws Exception {
        AppManagerFragment page = openTab(RuntimeEnvironment.getApplication(), NormalAppCleanFragment.TAB_FREQUENCY);
        assertEquals("com.example.small", page.adapter.getItem(0).packageInfo.packageName);
        // flags holds whole days installed: 5 days and a second counts as 5, 2 days and a second
        // as 2, and one hour as 0.
        assertEquals(5, page.adapter.getItem(0).flags);
        assertEquals(2, page.adapter.getItem(1).flags);
        assertEquals(0, page.adapter.getItem(2).flags);
    }
}
