/*
 * Receives one app's size result from the reflected getPackageSizeInfo call and stores it in that
 * app's PackageCacheInfo. It then releases one count of the latch that
 * PackageCacheManager.awaitSizes waits on.
 */
package com.lansavik.clean.process;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;

import java.util.concurrent.CountDownLatch;

class PackageStatsCallback extends IPackageStatsObserver.Stub {

    final PackageCacheManager owner;
    final PackageCacheInfo cacheInfo;
    final CountDownLatch latch;

    PackageStatsCallback(PackageCacheManager owner, PackageCacheInfo cacheInfo,
            CountDownLatch latch) {
        this.owner = owner;
        this.cacheInfo = cacheInfo;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // The stored size is internal cache plus, from Honeycomb on, external cache; e.g. 2 MB and
        // 3 MB give 5 MB.
        cacheInfo.cacheSize = stats.cacheSize;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            cacheInfo.cacheSize += stats.externalCacheSize;
        }
        // Clears the formatted text so getSizeText rebuilds it from the new size.
        cacheInfo.cachedSizeText = null;
        latch.countDown();
    }
}
