/*
 * Process-wide holder of lifecycle listeners built around one shared dispatcher. Listeners are
 * added under the write lock of a read-write lock. The combined listener is read back under the
 * read lock, so reads may overlap each other but never an add. getLifecycleListener returns
 * whatever dispatcher.getIfNotEmpty gives.
 */
package com.lansavik.majorui;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CallbackHolder {

    // add a synchronization thread lock.
    final static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final static AtomicBoolean initialized = new AtomicBoolean(false);

    private final static CompositeActivityListener dispatcher;

    static {
        // Built once in the static initializer, which runs before any static method here, so both
        // methods always see a non-null dispatcher.
        dispatcher = new CompositeActivityListener();
    }

    public static void setLifecycleListener(ActivityLifecycleListener listener) {
        // Holding the write lock keeps readers out while addListener changes the dispatcher.
        lock.writeLock().lock();
        try {
            dispatcher.addListener(listener);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static ActivityLifecycleListener getLifecycleListener() {
        ActivityLifecycleListener listener;
        // The read lock lets many callers read at once while excluding a concurrent add.
        lock.readLock().lock();
        try {
            listener = dispatcher.getIfNotEmpty();
        } finally {
            lock.readLock().unlock();
        }

        return listener;
    }

}
