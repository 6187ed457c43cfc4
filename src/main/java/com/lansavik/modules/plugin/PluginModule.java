package com.lansavik.modules.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;

import com.lansavik.baseui.framework.Module;

/**
 * Plugin host module ("plugin"): starts activities inside plugins and installs plugins.
 */
public interface PluginModule extends Module {

    void startPlugin(Activity activity, Intent intent);

    void startPluginForResult(Activity activity, Fragment fragment, Intent intent, int requestCode);

    void onConfigChanged(Configuration configuration);

    /**
     * Opens the loading screen, which finds the plugin's file, then opens launcherClass in it;
     * isFragment says whether launcherClass is a fragment rather than an activity, and description
     * is a string resource.
     */
    void loadPluginAndOpen(String plugin, String launcherClass, boolean isFragment, int description);

    boolean isInstalled(String packageName);

    void uninstallPlugin(String packageName);

    /**
     * Loads the plugin's code and resources unless they are loaded already.
     */
    void loadPlugin(String packageName);
}
