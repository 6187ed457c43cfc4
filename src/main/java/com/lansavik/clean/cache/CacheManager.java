/*
 * Process-wide singleton that keeps a list of package names and a set of marked keys. Every method
 * locks on the instance. Each mark call reschedules the one ClearTask on a Handler tied to the
 * work thread's looper. As a result, both collections are wiped thirty minutes after the most
 * recent mark.
 */
package com.lansavik.clean.cache;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;

import app.async.TaskUtils;

/** 缓存管理器 */
public final class CacheManager {
    private static  CacheManager instance;
    private ArrayList<String> items = new ArrayList<String>();
    private HashSet<String> marked = new HashSet<String>(32);
    private ClearTask clearTask;
    private Handler handler;

    /**
     * Lazily creates the instance on first use; the second null check under the class lock keeps
     * racing callers from building two.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private CacheManager() {
        handler = new Handler(TaskUtils.getWorkThread().getLooper());
        clearTask = new ClearTask(this);
    }

    /** 添加一个标记, 30分钟后清空所有标记和条目 */
    public synchronized void mark(String key) {
        // Cancelling the pending task first restarts the 30-minute countdown from this call, so
        // repeated marks never stack several clears.
        handler.removeCallbacks(clearTask);
        marked.add(key);
        handler.postDelayed(clearTask, 30 * 60 * 1000);
    }

    /** 是否已经添加了标记 */
    public synchronized boolean isMarked(String key) {
        return marked.contains(key);
    }

    /** 直接清空所有标记和条目 */
    public synchronized void clearAll() {
        marked.clear();
        items.clear();
    }

    public synchronized void clearItems() {
        items.clear();
    }

    public synchronized void addItem(String pkg) {
        items.add(pkg);
    }

    /** 返回条目列表的副本 */
    public synchronized ArrayList<String> getItems() {
        // Always hands back a fresh list, so callers can modify it without changing the stored
        // items.
        return items.isEmpty() ? new ArrayList<String>(0) :
                new ArrayList<String>(items);
    }

}
