/*
 * Empties the DelayedCache map under its write lock; DelayedCache posts it to a work-thread
 * handler after each put.
 */
package com.lansavik.clean.helper;

class CacheClearTask implements Runnable {
    final DelayedCache cache ;
    CacheClearTask(DelayedCache cache) {
        this.cache = cache;
    }
    @Override
    public void run() {
        cache.lock.writeLock().lock();
        try {
            cache.cache.clear();
        } finally {
            cache.lock.writeLock().unlock();
        }
    }
}
