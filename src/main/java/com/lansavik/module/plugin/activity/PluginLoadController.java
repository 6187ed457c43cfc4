package com.lansavik.module.plugin.activity;

import com.lansavik.module.plugin.manager.PluginManager;

import java.io.File;

/**
 * Looks for a plugin's APK where PluginManager keeps it and reports the result to the loading
 * screen through PluginManager's listener.
 */
class PluginLoadController {
    final LoadActivity activity;

    PluginLoadController(LoadActivity activity) {
        this.activity = activity;
    }

    void load(String pluginKey) {
        PluginManager manager = PluginManager.getInstance(activity.getApplicationContext());
        manager.setListener(activity);
        String path = manager.getPluginPath(pluginKey);
        boolean present = path != null && path.length() > 0 && new File(path).isFile();
        manager.reportProgress(pluginKey, present ? 100 : 0);
        manager.reportStatus(pluginKey, present);
    }
}
