/*
 * Holds CacheEntry objects in one shared first-in, first-out queue: WorkService adds uninstall
 * leftovers, and callers take them out with poll. The queue is created on the first enqueue, so
 * poll returns null both before that and once the queue is drained.
 */
package com.lansavik.clean.setting.service;

import com.lansavik.clean.CacheEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CleanTaskQueue {

    private volatile ConcurrentLinkedQueue<CacheEntry> queue;
    private static CleanTaskQueue instance = null;

    public CleanTaskQueue() {
        super();
    }

    public static CleanTaskQueue getInstance() {
        if (instance == null) {
            instance = new CleanTaskQueue();
        }
        return instance;
    }


    public synchronized void enqueue(CacheEntry entry) {
        if (queue != null)
            queue.add(entry);
        else {
            queue = new ConcurrentLinkedQueue<CacheEntry>();
            queue.add(entry);
        }
    }

    public CacheEntry poll() {
        if (queue != null)
            return queue.poll();
        else
            return null;
    }
}
