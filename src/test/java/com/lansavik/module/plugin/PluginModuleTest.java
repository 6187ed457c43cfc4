/*
 * Checks how the 'plugin' module routes a screen depending on whether its plugin file is present.
 * A 10-byte file named after the plugin in the app's 'plugin' private folder is enough for
 * isInstalled to report it; MainActivity, started with the notification_privacy action, then
 * starts ProxyFragmentActivity with the APK path and the ClearPrivacyFragment name as extras.
 * After uninstallPlugin deletes the file, the same action re-delivered to MainActivity starts
 * MajorCommonActivity with the fragment name instead.
 */
package com.lansavik.module.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.ui.ClearPrivacyFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.module.plugin.activity.ProxyFragmentActivity;
import com.lansavik.module.plugin.manager.PluginManager;
import com.lansavik.modules.plugin.PluginModule;
import com.mirilio.ThisMachine;
import com.mirilio.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * The "plugin" module from the app's start: a plugin file in the app's private folder is installed, and
 * the screen routed to it goes to the proxy, which can't load an APK's code on this host and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginModuleTest {

    @Test
    public void privacyCleanerGoesToThePluginProxyWhileItsPluginIsInstalled() throws Exception {
        ThisMachine.pointServers();
        Intent action = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction("notification_privacy");
        PluginModule plugin = ModuleOperator.getModule("plugin", PluginModule.class);
        // Checked before the file exists, so the later true comes from writing it.
        assertFalse(plugin.isInstalled("plugsoftmanage"));
        File apk = new File(RuntimeEnvironment.getApplication().getDir("plugin", Context.MODE_PRIVATE), "plugsoftmanage.apk");
        // Ten zero bytes: only the file's presence at this path is tested, not its contents.
        Files.write(apk.toPath(), new byte[10]);
        assertTrue(plugin.isInstalled("plugsoftmanage"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, action).setup();
        MainActivity main = controller.get();
        // Runs the work MainActivity posted while handling the action, which starts the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProxyFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(apk.getPath(), started.getStringExtra("key_plugin_apk_path"));
        assertEquals(ClearPrivacyFragment.class.getName(), started.getStringExtra("key_plugin_activity_name"));
        // Created with these extras, the proxy finishes itself at once.
        assertTrue(Robolectric.buildActivity(ProxyFragmentActivity.class, started).create().get().isFinishing());

        // Uninstalled, the screen compiled into the app opens.
        plugin.uninstallPlugin("plugsoftmanage");
        assertFalse(apk.exists());
        // Re-delivers the same action to the existing activity as a new intent, without rebuilding
        // it.
        controller.newIntent(action);
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(MajorCommonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ClearPrivacyFragment.class.getName(), started.getStringExtra("fragmentName"));
    }

    @Test
    public void pluginFilesAreKeptInTheAppsPrivateFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // The trailing '/' keeps a sibling folder whose name merely starts with dataDir from
        // passing.
        String path = new PluginManager(app).getPluginPath("plugsoftmanage");
        assertTrue(path, path.startsWith(app.getApplicationInfo().dataDir + "/"));
    }
}
