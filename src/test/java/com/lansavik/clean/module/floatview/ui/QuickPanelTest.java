package com.lansavik.clean.module.floatview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;

import com.lansavik.clean.setting.ServiceTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick panel the floating window opens: three tabs, and the speed-up tab lists the apps that
 * run in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPanelTest {

    @Before
    public void setUp() {
        ServiceTestSupport.resetSettings();
    }

    @Test
    public void speedupTabListsTheRunningApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.video";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.video";
        info.applicationInfo.nonLocalizedLabel = "Video";
        shadowOf(app.getPackageManager()).installPackage(info);
        List<ActivityManager.RunningAppProcessInfo> procs = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo("com.example.video", 1000,
                new String[]{"com.example.video"});
        proc.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        procs.add(proc);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(procs);

        QuickCleanActivity activity = Robolectric.buildActivity(QuickCleanActivity.class).create().visible().start().postCreate(null).resume().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(com.lansavik.clean.module.floatview.ViewIds.container);
        assertEquals(3, pager.getAdapter().getCount());
        QuickSpeedupFragment speedup = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuickSpeedupFragment) {
                speedup = (QuickSpeedupFragment) f;
            }
        }
        assertNotNull(speedup);
        final QuickSpeedupFragment page = speedup;
        ServiceTestSupport.waitFor(new ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return !page.items.isEmpty();
            }
        });
        assertEquals("com.example.video", page.items.get(0).getInfo().getPackageName());
    }
}
