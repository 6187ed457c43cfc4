/*
 * Finishes a cache clean for its owner item: hides the owner's progress, shows its empty state,
 * then posts a PicturesCleanEvent with the owner's displayed files and the size passed in.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.general.device.BusHolder;

class CacheCleanCallback implements Runnable {
    final QQCacheItem owner;
    final long size;

    CacheCleanCallback(QQCacheItem owner, long size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run() {
        owner.setProgressVisible(false);
        owner.showEmptyState();
        BusHolder.getBus().post(new PicturesCleanEvent(owner.displayedFiles, size));
    }
}
