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
     * Installs the plugin, then opens launcherClass in it; description is a string resource.
     */
    void installPluginWithOptions(String plugin, String launcherClass, boolean descriptionReady, int description);

    boolean isInstalled(String packageName);

    void uninstallPlugin(String packageName);

    void openPlugin(String packageName);
}
