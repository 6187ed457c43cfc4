package com.lansavik.module.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.module.plugin.activity.ProxyFragmentActivity;
import com.lansavik.module.plugin.manager.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/**
 * The plugin loader: a screen routed to a plugin is redirected to the proxy with the plugin's APK
 * path. Loading a plugin APK's dex code can't run on this host, so the proxy with an APK it can't
 * load closes itself instead of showing a broken screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    @Test
    public void redirectsARoutedScreenToTheProxyWhichClosesWhenThePluginCannotLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginManager manager = PluginManager.getInstance(app);
        String fragment = "com.lansavik.speedup.game.ClearGameUpspeedFragment";

        Intent intent = MajorCommonActivity.createIntent(app, fragment, null);
        manager.redirectIntent(app, intent);
        String path = manager.getPluginDir() + "/plugspeedup.apk";
        assertEquals(ProxyFragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("key_plugin_apk_path"));
        assertEquals(fragment, intent.getStringExtra("key_plugin_activity_name"));

        // A screen without a route keeps its target.
        Intent plain = MajorCommonActivity.createIntent(app, "com.example.NoRoute", null);
        manager.redirectIntent(app, plain);
        assertEquals(MajorCommonActivity.class.getName(), plain.getComponent().getClassName());

        // Missing APK, then a file that is no APK: the proxy finishes either way.
        assertTrue(Robolectric.buildActivity(ProxyFragmentActivity.class, intent).create().get().isFinishing());
        File apk = new File(path);
        apk.getParentFile().mkdirs();
        FileWriter w = new FileWriter(apk);
        w.write("not an apk");
        w.close();
        assertTrue(Robolectric.buildActivity(ProxyFragmentActivity.class, intent).create().get().isFinishing());
    }
}
