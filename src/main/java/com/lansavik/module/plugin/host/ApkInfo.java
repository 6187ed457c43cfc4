package com.lansavik.module.plugin.host;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * A plugin APK once PluginInitializer has loaded it: its package info, class loader, assets and
 * resources.
 */
public class ApkInfo {
    private final String apkPath;
    PackageInfo packageInfo;
    ClassLoader dexClassLoader;
    AssetManager assetManager;
    Resources resources;

    public ApkInfo(String apkPath) {
        this.apkPath = apkPath;
    }

    /**
     * True once the class loader and the resources are set.
     */
    public boolean isReady() {
        return dexClassLoader != null && resources != null;
    }

    public String getApkPath() {
        return apkPath;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public ClassLoader getDexClassLoader() {
        return dexClassLoader;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public Resources getResources() {
        return resources;
    }

    public void setLoaded(PackageInfo packageInfo, ClassLoader classLoader, AssetManager assetManager,
                          Resources resources) {
        this.packageInfo = packageInfo;
        this.dexClassLoader = classLoader;
        this.assetManager = assetManager;
        this.resources = resources;
    }
}
