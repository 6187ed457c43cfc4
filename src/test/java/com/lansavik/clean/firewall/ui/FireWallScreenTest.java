/*
 * Checks that the firewall screen lists only apps holding the INTERNET permission, shows the
 * blocks already in RuleStore, and keeps a block when the app is updated. Each test installs fake
 * packages through the Robolectric package manager and saves a rule first. It then opens the
 * screen through the "firewall" module and the activity that module starts. The first test polls
 * the looper until the fragment's adapter exists; the second sends a replace-style removal
 * broadcast and reads the store back.
 */
package com.lansavik.clean.firewall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.firewall.store.RuleStore;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleFireWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The firewall screen lists the apps that may use the network, with their stored blocks. */
@RunWith(RobolectricTestRunner.class)
public class FireWallScreenTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test and hands RuleStore to the shared support, so the store fetched
        // with getInstance below belongs to the current test's application.
        EngineTestSupport.resetSingletons(RuleStore.class);
    }

    /**
     * Adds a fake package whose label is its package name, with the given uid; only when internet
     * is true does it request INTERNET, marked as granted. The firewall list is expected to filter
     * on that permission.
     */
    private static void install(String pkg, int uid, boolean internet) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.uid = uid;
        if (internet) {
            info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsNetworkAppsWithTheirStoredBlocks() throws Exception {
        // One app with network access and one without: only the first should reach the list.
        install("com.example.video", 10123, true);
        install("com.example.notes", 10124, false);
        // The stored rule blocks mobile data only; wifiBlocked keeps the default of a new
        // AppRuleItem, which the last assertion expects to stay false.
        AppRuleItem rule = new AppRuleItem();
        rule.packageName = "com.example.video";
        rule.uid = 10123;
        rule.dataBlocked = true;
        RuleStore.getInstance(RuntimeEnvironment.getApplication()).saveRule(rule);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The module does not show the screen itself; it starts an activity from host, and the
        // test captures that intent below and builds the activity from it.
        ModuleOperator.<IModuleFireWall>getModule("firewall", IModuleFireWall.class).openFirewall(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        MajorCommonActivity screen = Robolectric.buildActivity(MajorCommonActivity.class, started).setup().get();
        FireWallFragment fragment = null;
        // If several fragments match, the last one found is used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FireWallFragment) {
                fragment = (FireWallFragment) f;
            }
        }
        // The adapter is filled later, not during setup. The loop drains the main looper and
        // sleeps 20 ms per round, giving up after 30 s of wall-clock time.
        long end = System.currentTimeMillis() + 30000;
        while (fragment.adapter == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        ListAdapter adapter = fragment.adapter;
        AppRuleItem video = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            AppRuleItem item = (AppRuleItem) adapter.getItem(i);
            // Checked on every row: the app without INTERNET must never be listed.
            assertFalse("com.example.notes".equals(item.packageName));
            if ("com.example.video".equals(item.packageName)) {
                video = item;
            }
        }
        // The row for the blocked app carries the uid and the data block saved before the screen
        // opened.
        assertEquals(10123, video.uid);
        assertTrue(video.dataBlocked);
        assertFalse(video.wifiBlocked);
    }

    @Test
    public void anAppUpdateKeepsItsStoredBlock() throws Exception {
        install("com.example.video", 10123, true);
        AppRuleItem rule = new AppRuleItem();
        rule.packageName = "com.example.video";
        rule.uid = 10123;
        rule.dataBlocked = true;
        RuleStore store = RuleStore.getInstance(RuntimeEnvironment.getApplication());
        store.saveRule(rule);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleOperator.<IModuleFireWall>getModule("firewall", IModuleFireWall.class).openFirewall(host);
        // The screen is built and left running so the removal broadcast below arrives while it is
        // open.
        Robolectric.buildActivity(MajorCommonActivity.class, shadowOf(host).getNextStartedActivity()).setup();

        // An update removes the package with EXTRA_REPLACING before adding it again.
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.video"));
        // EXTRA_REPLACING marks the removal as the first half of an update rather than an
        // uninstall, so the stored block must survive.
        removed.putExtra(Intent.EXTRA_REPLACING, true);
        RuntimeEnvironment.getApplication().sendBroadcast(removed);
        // Delivers the broadcast to the registered receivers before the store is read.
        ShadowLooper.idleMainLooper();

        // The rule is read straight from the same store instance, not from the screen.
        AppRuleItem kept = store.findRule("com.example.video");
        assertNotNull(kept);
        assertTrue(kept.dataBlocked);
    }
}
