package com.mirilio;

import android.content.Context;

import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.InitializableModule;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.NamedItem;

import java.util.HashMap;
import java.util.List;

/**
 * Description : 垃圾清理
 * PackageName : com.mirilio
 */
public interface IModuleJunkCleaner extends IInit, InitializableModule {
    /**
     * Opens the deep clean screen; false when the launch fails.
     */
    boolean openDeepClean(Context context);

    /**
     * Large files found by the last cache refresh; null while none is cached.
     */
    List<NamedItem> getCachedLargeFiles();

    /**
     * APK files found by the last cache refresh; null while none is cached.
     */
    List<NamedItem> getCachedApkFiles();

    /**
     * Rescans the APK and large files in the background service, at most once per 3 minutes each.
     */
    void refreshFileCaches(Context context);

    /**
     * Loads the garbage items of every installed package in the background service.
     */
    void loadPackageGarbageMap(Context context);

    /**
     * Garbage items keyed by package name; null until loadPackageGarbageMap has run.
     */
    HashMap<String, List<ItemInfo>> getPackageGarbageMap();
}
