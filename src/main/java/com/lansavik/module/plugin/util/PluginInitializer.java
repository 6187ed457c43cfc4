package com.lansavik.module.plugin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.lansavik.module.plugin.host.ApkInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import dalvik.system.DexClassLoader;

/**
 * Loads plugin APKs: one ApkInfo per path, made ready by initialize with the APK's package info,
 * a DexClassLoader over its code and Resources over its assets.
 */
public final class PluginInitializer {
    private static final Map<String, ApkInfo> apks = new HashMap<String, ApkInfo>();

    private PluginInitializer() {
    }

    public static ApkInfo getApkInfo(String apkPath) {
        synchronized (apks) {
            ApkInfo info = apks.get(apkPath);
            if (info == null) {
                info = new ApkInfo(apkPath);
                apks.put(apkPath, info);
            }
            return info;
        }
    }

    /**
     * Leaves the ApkInfo not ready when the file is no APK or its assets can't be opened.
     */
    public static void initialize(ApkInfo info, Context context) {
        String path = info.getApkPath();
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
        if (packageInfo == null) {
            return;
        }
        try {
            AssetManager assets = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assets, path);
            Resources host = context.getResources();
            Resources resources = new Resources(assets, host.getDisplayMetrics(), host.getConfiguration());
            ClassLoader loader = new DexClassLoader(path, context.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath(),
                    null, context.getClassLoader());
            info.setLoaded(packageInfo, loader, assets, resources);
        } catch (Exception e) {
            Logger.info("PluginInitializer", "cannot load " + path + ": " + e);
        }
    }
}
