/*
 * Observer for the reflected freeStorageAndNotify call; its completion callback does nothing with
 * the result.
 */
package com.lansavik.clean.process;

import android.content.pm.IPackageDataObserver;

class PackageDataCallback extends IPackageDataObserver.Stub {

    final PackageCacheManager cacheManager;

    PackageDataCallback(PackageCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
    }
}
