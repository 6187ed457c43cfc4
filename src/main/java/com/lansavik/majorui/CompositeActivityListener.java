/*
 * Fans each activity lifecycle callback out to a list of listeners, guarded by the read-write lock
 * shared through CallbackHolder. Registration takes the write lock and every dispatch takes the
 * read lock, so a listener added during dispatch waits until that dispatch finishes. Listeners are
 * called in the order they were added.
 */
package com.lansavik.majorui;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

class CompositeActivityListener implements ActivityLifecycleListener {

    /**
     * The initial capacity of 4 only sizes the backing array; the list grows past it as more
     * listeners are added.
     */
    private java.util.ArrayList<ActivityLifecycleListener> listeners
            = new ArrayList<ActivityLifecycleListener>(4);

    public CompositeActivityListener() {

    }

    /**
     * 列表不为空时返回自身，否则返回 null
     */
    public ActivityLifecycleListener getIfNotEmpty() {
        return listeners.isEmpty() ? null : this;
    }

    /**
     * Duplicates are rejected by equals through contains, so adding the same listener twice leaves
     * one entry and one callback per event.
     */
    public void addListener(ActivityLifecycleListener l) {
        CallbackHolder.lock.writeLock().lock();
        try {
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        } finally {
            CallbackHolder.lock.writeLock().unlock();
        }
    }

    @Override
    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        CallbackHolder.lock.readLock().lock();
        try {
            // The size is captured once before the loop. It stays valid because additions wait for
            // the read lock to be released.
            for (int i = 0, end = listeners.size(); i < end; i++) {
                listeners.get(i).onActivityCreate(activity, savedInstanceState);
            }
        } finally {
            CallbackHolder.lock.readLock().unlock();
        }
    }

    @Override
    public void onActivityStart(Activity activity) {
        CallbackHolder.lock.readLock().lock();
        try {
            for (int i = 0, end = listeners.size(); i < end; i++) {
                listeners.get(i).onActivityStart(activity);
            }
        } finally {
            CallbackHolder.lock.readLock().unlock();
        }
    }

    @Override
    public void onActivityResume(Activity activity) {
        CallbackHolder.lock.readLock().lock();
        try {
            for (int i = 0, end = listeners.size(); i < end; i++) {
                listeners.get(i).onActivityResume(activity);
            }
        } finally {
            CallbackHolder.lock.readLock().unlock();
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        CallbackHolder.lock.readLock().lock();
        try {
            for (int i = 0, end = listeners.size(); i < end; i++) {
                listeners.get(i).onActivityPause(activity);
            }
        } finally {
            CallbackHolder.lock.readLock().unlock();
        }
    }

    @Override
    public void onActivityStop(Activity activity) {
        CallbackHolder.lock.readLock().lock();
        try {
            for (int i = 0, end = listeners.size(); i < end; i++) {
                listeners.get(i).onActivityStop(activity);
            }
        } finally {
            CallbackHolder.lock.readLock().unlock();
        }
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        CallbackHolder.lock.readLock().lock();
        try {
            for (int i = 0, end = listeners.size(); i < end; i++) {
                listeners.get(i).onActivityDestroy(activity);
            }
        } finally {
            CallbackHolder.lock.readLock().unlock();
        }
    }
}
