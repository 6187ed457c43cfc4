/*
 * A single shared one-shot store: put adds an entry and restarts an 8-second timer on the shared
 * work thread, get removes and returns the entry, and CacheClearTask empties the whole map when
 * the timer fires. A read can therefore miss data that was put but already read or cleared.
 */
package com.lansavik.clean.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.async.TaskUtils;

/**
 * 延时缓存, 数据存储BASE_DELAY_TIME为周期, 读取后即被删除, 每隔周期清除一次. 不会实时删除. 不保证可以读取到有效数据
 */

public final class DelayedCache {
    private static DelayedCache instance;

    /**
     * 8000 ms after the last put, every entry is dropped, however recently it was added.
     */
    private static final int BASE_DELAY_TIME = 8*1000;
    private Handler handler;
    private CacheClearTask clearTask;
    HashMap<Object, Object> cache = new HashMap<Object, Object>(16);
    ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static synchronized DelayedCache getInstance(){
        if(instance == null){
            instance = new DelayedCache();
        }
        return instance;
    }
    private DelayedCache() {
        final HandlerThread workThread = TaskUtils.getWorkThread();
        handler = new Handler(workThread.getLooper());
        clearTask = new CacheClearTask(this);
    }

    public void put(@NonNull Object key, @NonNull Object value){
        // A null value is ignored and does not restart the timer.
        if(value == null){
            return;
        }
        scheduleClear();
        lock.writeLock().lock();
        try {
            this.cache.put(key, value);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public Object get(@NonNull Object key){
        // The write lock is needed because a read removes the entry; a second get for the same key
        // returns null.
        lock.writeLock().lock();
        Object value;
        try {
            value = this.cache.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
        return value;
    }

    public void remove(Object key){
        lock.writeLock().lock();
        try {
            this.cache.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }


    private void scheduleClear(){

        // Removing the pending task first keeps one clear queued, so steady puts keep postponing
        // it.
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, BASE_DELAY_TIME);
    }

}
