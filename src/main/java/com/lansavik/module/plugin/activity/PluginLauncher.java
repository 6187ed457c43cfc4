/*
 * Starts a proxy activity that will host a class from a plugin APK. Both entry points build the
 * same intent through launch; they differ only in the proxy class. The APK path comes from
 * PluginManager for the plugin key, and both the path and the class name travel as extras.
 */
package com.lansavik.module.plugin.activity;

import android.app.Activity;
import android.content.Intent;

import com.lansavik.module.plugin.manager.PluginManager;

/**
 * Opens a class of a loaded plugin: a fragment in ProxyFragmentActivity, an activity in the proxy
 * PluginManager picks for its style.
 */
class PluginLauncher {
    /**
     * Used both as the starting context and for its application context, from which
     * PluginManager's instance is taken.
     */
    final Activity activity;

    PluginLauncher(Activity activity) {
        this.activity = activity;
    }

    void launchFragment(String pluginKey, String className) {
        launch(ProxyFragmentActivity.class, pluginKey, className);
    }

    void launchActivity(String pluginKey, String className) {
        launch(PluginManager.getInstance(activity.getApplicationContext()).getActivityClass(className), pluginKey,
                className);
    }

    /**
     * "key_plugin_apk_path" is the same extra that ModulePluginImpl.route checks; no NEW_TASK flag
     * is needed because an Activity starts it.
     */
    private void launch(Class<?> proxy, String pluginKey, String className) {
        PluginManager manager = PluginManager.getInstance(activity.getApplicationContext());
        Intent intent = new Intent(activity, proxy);
        intent.putExtra("key_plugin_apk_path", manager.getPluginPath(pluginKey));
        intent.putExtra("key_plugin_activity_name", className);
        activity.startActivity(intent);
    }
}
