/*
 * Reads an uninstalled APK's package info through PackageManager and resolves its application
 * label from that archive's own resources.
 */
package com.lansavik.module.plugin.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The application label of a plugin APK file.
 */
public final class PluginLabelLoader {
    private PluginLabelLoader() {
    }

    public static CharSequence loadLabel(Context context, String apkPath) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
        // A file that cannot be parsed as a package gives null here, and the path is reported as
        // NameNotFoundException.
        if (info == null || info.applicationInfo == null) {
            throw new PackageManager.NameNotFoundException(apkPath);
        }
        ApplicationInfo app = info.applicationInfo;
        // Points both source paths at the archive so the label resource is loaded from the APK.
        app.sourceDir = apkPath;
        app.publicSourceDir = apkPath;
        return pm.getApplicationLabel(app);
    }
}
