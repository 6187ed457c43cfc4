/*
 * Runnable that clears all marks and items of the CacheManager given to it, printing and
 * swallowing any exception.
 */
package com.lansavik.clean.cache;

/* package */class ClearTask implements Runnable {

    final CacheManager manager;

    ClearTask(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            // 清空所有标记和条目
            manager.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
