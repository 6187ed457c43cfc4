/*
 * Keeps one process-wide list of installed apps with their cache sizes and offers ways to clear
 * caches. scanPackages looks up three PackageManager methods by reflection and merges the
 * installed-app list into cacheInfos and cacheInfoByPackage. requestAllSizes then asks for each
 * app's size asynchronously, and awaitSizes blocks until every request has called back or failed.
 * freeStorage acts through a reflected call, and the clearCache methods through shell remove
 * commands.
 */
package com.lansavik.clean.process;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lansavik.general.device.StorageMemory;
import com.lansavik.modules.config.AppConfig;
import com.lansavik.shell.ShellManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PackageCacheManager {

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads,
     * and the application context is stored rather than the one passed in.
     */
    private static volatile PackageCacheManager instance = null;

    public static PackageCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageCacheManager.class) {
                if (instance == null) {
                    instance = new PackageCacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The list and the map hold the same PackageCacheInfo objects, keyed by package name; entries
     * are only added, so a package missing from a later scan keeps its entry.
     */
    private List<PackageCacheInfo> cacheInfos = new ArrayList<PackageCacheInfo>();
    private HashMap<String, PackageCacheInfo> cacheInfoByPackage = new HashMap<String, PackageCacheInfo>();

    private List<ApplicationInfo> installedApps;

    private Context context;
    private Method packageSizeMethod;
    private Method deleteCacheMethod;
    private Method freeStorageMethod;
    /**
     * Latch from the latest requestAllSizes call; awaitSizes waits on it.
     */
    private CountDownLatch latch;

    private PackageCacheManager(Context context) {
        this.context = context;
    }

    public void scanPackages() {
        loadCacheMethods();

        PackageManager pm = context.getPackageManager();
        installedApps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES
                | PackageManager.GET_DISABLED_COMPONENTS);
        if (installedApps == null) {
            installedApps = new ArrayList<ApplicationInfo>();
        }

        int count = installedApps.size();
        for (int i = 0; i < count; i++) {
            ApplicationInfo info = installedApps.get(i);
            // An existing entry is updated in place, so a size measured earlier survives a rescan;
            // only a package not seen before gets a new entry.
            PackageCacheInfo cacheInfo = cacheInfoByPackage.get(info.packageName);
            if (cacheInfo == null) {
                cacheInfo = new PackageCacheInfo(this, info);
                cacheInfoByPackage.put(info.packageName, cacheInfo);
                cacheInfos.add(cacheInfo);
            } else {
                cacheInfo.appInfo = info;
            }
        }
    }

    /**
     * Each method is looked up only while its field is null; a lookup that throws leaves the field
     * null, and the callers then skip that feature.
     */
    private void loadCacheMethods() {
        if (packageSizeMethod == null) {
            try {
                packageSizeMethod = android.content.pm.PackageManager.class.getMethod(
                        "getPackageSizeInfo", new Class[] {
                                String.class, IPackageStatsObserver.class
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (deleteCacheMethod == null) {
            try {
                deleteCacheMethod = android.content.pm.PackageManager.class.getMethod(
                        "deleteApplicationCacheFiles", new Class[] {
                                String.class, IPackageDataObserver.class
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (freeStorageMethod == null) {
            try {
                freeStorageMethod = android.content.pm.PackageManager.class.getMethod(
                        "freeStorageAndNotify", new Class[] {
                                long.class, IPackageDataObserver.class
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestAllSizes() {
        if (cacheInfos == null || cacheInfos.isEmpty()) {
            return;
        }
        int count = cacheInfos.size();
        // One count per app; each app's callback releases its count, or requestSize does when the
        // request cannot be made. If a callback never arrives, awaitSizes keeps waiting.
        CountDownLatch latch = this.latch = new CountDownLatch(count);
        for (int i = 0; i < count; i++) {
            PackageCacheInfo cacheInfo = cacheInfos.get(i);
            requestSize(cacheInfo, latch);
        }
    }

    /**
     * Blocks the calling thread until every count of the latest latch is released; does nothing
     * before the first requestAllSizes call.
     */
    public void awaitSizes() {
        if (latch != null) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestSize(PackageCacheInfo cacheInfo, CountDownLatch latch) {
        // Without the reflected method no callback can arrive, so the count is released here.
        if (packageSizeMethod == null) {
            latch.countDown();
            return;
        }

        try {
            PackageManager pm = context.getPackageManager();
            packageSizeMethod.invoke(pm, cacheInfo.appInfo.packageName, new PackageStatsCallback(
                    this, cacheInfo, latch));
        } catch (Exception e) {
            e.printStackTrace();
            latch.countDown();
        }
    }

    public List<PackageCacheInfo> getCacheInfos() {
        return cacheInfos;
    }

    /**
     * Passes the second value returned by StorageMemory.getStorageSizes for the data directory as
     * the amount to free; the observer ignores the outcome.
     */
    public void freeStorage() {
        if (freeStorageMethod == null) {
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            String dataPath = Environment.getDataDirectory().getAbsolutePath();
            long[] sizes = StorageMemory.getStorageSizes(dataPath);
            long pending = sizes[1];
            freeStorageMethod.invoke(pm, pending, new PackageDataCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCache(String packageName) {
        clearInternalCache(packageName);
        clearExternalCache(packageName);
    }

    public void clearInternalCache(String packageName) {
        // Removes the app's cache directory under the fixed /data/data path with the configured
        // remove command plus -rf, without first checking that the directory exists.
        File file = new File("/data/data/" + packageName + "/cache");
        ShellManager.get().execute(false, AppConfig.removeCommand + "-rf " + file.getAbsolutePath());
    }

    public void clearExternalCache(String packageName) {
        // The external cache is only touched when external storage is mounted and the directory
        // exists.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory(), "/Android/data/"
                    + packageName + "/cache");
            if (file.exists()) {
                ShellManager.get().execute(false, AppConfig.removeCommand + "-rf " + file.getAbsolutePath());
            }
        }
    }
}
