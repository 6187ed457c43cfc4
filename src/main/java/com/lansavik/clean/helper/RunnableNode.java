/*
 * Doubly linked list node. A head node with no task anchors the list, insert adds right after the
 * node it is called on, and each node owns the WeakTask that the Handler actually runs. Every link
 * changes under one shared Lock. removeHandle calls remove while holding that lock, so the lock
 * must be reentrant, as the ReentrantLock from SafeHandler is.
 */
package com.lansavik.clean.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

/**
 * A Runnable queue (doubly linked list)
 */
class RunnableNode {
    @Nullable RunnableNode next;
    @Nullable RunnableNode prev;
    /**
     * Strong reference that keeps the posted Runnable alive while the node is linked, since its
     * WeakTask holds it only weakly.
     */
    @NonNull final Runnable task;
    @NonNull final WeakTask handle;
    @NonNull Lock lock;

    public RunnableNode(@NonNull Lock lock, @NonNull Runnable task) {
        this.task = task;
        this.lock = lock;
        this.handle = new WeakTask(new WeakReference<>(task), new WeakReference<>(this));
    }

    /**
     * Unlinks the node and clears its own links; calling it on a node that is already unlinked
     * changes nothing.
     */
    public WeakTask remove() {
        lock.lock();
        try {
            if (prev != null) {
                prev.next = next;
            }
            if (next != null) {
                next.prev = prev;
            }
            prev = null;
            next = null;
        } finally {
            lock.unlock();
        }

        return handle;
    }

    public void insert(@NonNull RunnableNode item) {
        lock.lock();
        try {
            if (next != null) {
                next.prev = item;
            }

            item.next = next;
            next = item;
            item.prev = this;
        } finally {
            lock.unlock();
        }
    }

    @Nullable
    public WeakTask removeHandle(Runnable task) {
        lock.lock();
        try {
            RunnableNode node = next;
            while (node != null) {
                if (node.task == task) {
                    return node.remove();
                }
                node = node.next;
            }
        } finally {
            lock.unlock();
        }

        return null;
    }
}
