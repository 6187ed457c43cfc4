package com.lansavik.module.plugin.host;

import android.app.Activity;
import android.content.res.Resources;

import com.lansavik.module.plugin.util.PluginInitializer;

/**
 * The plugin screen a proxy activity shows: the APK, the class to show from it and its theme.
 */
public class PluginActivity {
    private final Activity host;
    private final String apkPath;
    private String name;
    private Resources.Theme theme;

    public PluginActivity(Activity host, String apkPath) {
        this.host = host;
        this.apkPath = apkPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApkPath() {
        return apkPath;
    }

    public ApkInfo getApkInfo() {
        return PluginInitializer.getApkInfo(apkPath);
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
    }
}
