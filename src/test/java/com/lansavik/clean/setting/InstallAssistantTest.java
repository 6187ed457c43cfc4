/*
 * Drives the install assistant through package broadcasts. The broadcast helper calls
 * ApkInstallReceiver directly, runs the LansavikWorkService jobs it queued, and returns the
 * activity that work opened, or null. Packages and APK archives are faked in the shadow package
 * manager. Each test then builds the opened screen and taps a button to check the request or
 * deletion that follows. setUp gives every test fresh settings and registers the setting
 * WorkService with MockServiceManager, and tearDown drops that manager.
 */
package com.lansavik.clean.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.lansavik.baseui.framework.service.LansavikWorkService;
import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.model.ViewIds;
import com.lansavik.clean.module.ids.StringResources;
import com.lansavik.clean.scan.EngineTestSupport;
import com.lansavik.clean.setting.service.ApkInstallReceiver;
import com.lansavik.clean.setting.service.WorkService;
import com.lansavik.clean.setting.ui.BootInstalledAppActivity;
import com.lansavik.clean.setting.ui.InstalledApkCleanActivity;
import com.lansavik.clean.setting.ui.UninstallAppCleanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The install assistant: a package-added broadcast reaches the setting WorkService, which asks
 * about auto-start only for an app that wants to start at boot and offers to delete the APK the
 * app came from; a package-removed broadcast offers to delete the app's leftover folders.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAssistantTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceTestSupport.resetSettings();
        // The setting module's init adds this WorkService; the receiver's jobs go to it.
        MockServiceManager.getInstance().addService(new WorkService());
    }

    @After
    public void tearDown() {
        // The next test's application starts with a fresh service manager, as a new process would.
        ServiceTestSupport.resetInstance(MockServiceManager.class);
    }

    private void install(String pkg, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The process name equals the package here; the second test covers a process name that
        // differs.
        info.applicationInfo.processName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent added(String pkg) {
        return broadcast(Intent.ACTION_PACKAGE_ADDED, pkg);
    }

    /** Broadcasts the package change and runs the work it queued; returns the screen it opened. */
    private Intent broadcast(String action, String pkg) {
        // Drains the activities already started, so the one returned is only what this broadcast
        // opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier work opened
        }
        // What the system delivers to the manifest's receiver.
        new ApkInstallReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + pkg)));
        // Runs the main-thread work the receiver posted, which may start the work service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (LansavikWorkService.class.getName().equals(service.getComponent().getClassName())) {
                // Only LansavikWorkService intents are run, synchronously through handleIntent;
                // other started services are read and dropped.
                Robolectric.buildIntentService(LansavikWorkService.class, service).create().handleIntent();
            }
        }
        // Work done by the service may post the screen it opens to the main looper, so the looper
        // is idled again before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anAppThatStartsAtBootIsAskedAboutAutoStartAndForbidDisablesIt() {
        install("com.example.boot", Manifest.permission.RECEIVE_BOOT_COMPLETED);
        Intent opened = added("com.example.boot");
        assertNotNull(opened);
        assertEquals(BootInstalledAppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.example.boot", opened.getStringExtra("package"));

        // "Forbid" sends the disable request to the setting WorkService; "Allow" sends nothing.
        Button forbid = Robolectric.buildActivity(BootInstalledAppActivity.class, opened).setup().get().findViewById(ViewIds.allow);
        assertEquals(app.getString(StringResources.forbid), forbid.getText().toString());
        forbid.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The forbid tap starts a service whose action is the disable request, with the package as
        // an extra.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals("com.mirilio.startup.disable", request.getAction());
        assertEquals("com.example.boot", request.getStringExtra("package"));

        // A second screen is built from the same intent so the other button can be tapped on a
        // fresh screen.
        BootInstalledAppActivity again = Robolectric.buildActivity(BootInstalledAppActivity.class, opened).setup().get();
        // The button found by ViewIds.deny carries the allow text. Tapping it finishes the screen
        // and starts no service.
        Button allow = again.findViewById(ViewIds.deny);
        assertEquals(app.getString(StringResources.allow), allow.getText().toString());
        allow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void anAppWithItsOwnProcessNameIsAskedAboutByItsPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.proc";
        info.requestedPermissions = new String[] {Manifest.permission.RECEIVE_BOOT_COMPLETED};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.proc";
        // The process name has a :main suffix, so the prompt must carry the package name, not the
        // process name.
        info.applicationInfo.processName = "com.example.proc:main";
        shadowOf(app.getPackageManager()).installPackage(info);

        Intent opened = added("com.example.proc");
        assertNotNull(opened);
        assertEquals("com.example.proc", opened.getStringExtra("package"));
    }

    @Test
    public void anAppWithoutBootPermissionIsLeftAlone() {
        install("com.example.quiet", Manifest.permission.INTERNET);
        // With only INTERNET requested, no screen opens.
        assertNull(added("com.example.quiet"));
    }

    @Test
    public void theApkOfAnInstalledAppIsOfferedForDeletionAndDeleted() throws Exception {
        File apk = EngineTestSupport.file("Download/example.apk", 4096);
        install("com.example.app");
        // What the system's parser reads from the APK file: the package just installed.
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.app";
        // The shadow package manager reports this package for the APK's path, which ties the file
        // to the app just installed.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        Intent opened = added("com.example.app");
        assertNotNull(opened);
        assertEquals(InstalledApkCleanActivity.class.getName(), opened.getComponent().getClassName());
        // The prompt lists the APK's absolute path as its only entry.
        assertArrayEquals(new String[] {apk.getAbsolutePath()}, opened.getStringArrayExtra("extra_patharray"));

        Robolectric.buildActivity(InstalledApkCleanActivity.class, opened).setup().get()
                .findViewById(ViewIds.allow).performClick();
        // The deletion completes asynchronously. waitFor idles the main looper and polls for up to
        // 30 s.
        ServiceTestSupport.waitFor(() -> !apk.exists());
    }

    @Test
    public void theLeftoverFolderOfAnUninstalledAppIsOfferedAndCleaned() throws Exception {
        // The rule data maps com.sina.weibo to sina/weibo/.weibo_pic_new.
        EngineTestSupport.resetSingletons(CleanCacheDb.class);
        // setUp loads no rule data, so CleanCacheDb is dropped and the rules are loaded for the
        // leftover lookup.
        EngineTestSupport.loadRuleData();
        // The leftover is the folder that holds the file, not the file itself.
        File leftover = EngineTestSupport.file("sina/weibo/.weibo_pic_new/1.jpg", 4096).getParentFile();

        // The package was never installed here; the removal broadcast alone leads to the offer.
        Intent opened = broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.sina.weibo");
        assertNotNull(opened);
        assertEquals(UninstallAppCleanActivity.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(UninstallAppCleanActivity.class, opened).setup().get()
                .findViewById(ViewIds.allow).performClick();
        // The whole folder must disappear after the allow tap.
        ServiceTestSupport.waitFor(() -> !leftover.exists());
    }
}
