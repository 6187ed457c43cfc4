/*
 * Wraps a CallbackHandler so that the message queue holds neither the posted Runnables nor the
 * callback strongly. Each post records the Runnable in a RunnableNode linked after the head node
 * and posts that node's WeakTask instead. The list keeps the Runnable reachable only while this
 * SafeHandler is, and the WeakTask unlinks its node when it runs. removeCallbacks finds the node
 * for a Runnable, unlinks it and removes its WeakTask from the handler; message methods pass
 * straight through.
 */
package com.lansavik.clean.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 使用 {@link java.lang.ref.WeakReference} 避免Handler引起的内存泄露.
 *
 * @see android.os.Handler
 */
public class SafeHandler {
    /**
     * One lock shared by every node in the list.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Head node with a null task; it is never posted and is used only for inserting and searching.
     */
    final RunnableNode queue = new RunnableNode(lock, null);
    /**
     * Kept as a strong field because CallbackHandler holds the callback only weakly; without it
     * the callback could be collected while this object is still in use.
     */
    private final Handler.Callback callback;
    private final CallbackHandler handler;


    public SafeHandler() {
        callback = null;
        handler = new CallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<Handler.Callback>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        callback = null;
        handler = new CallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<Handler.Callback>(callback));
    }

    public final boolean post(@NonNull Runnable runnable) {
        // Each call makes a new node, so posting the same Runnable twice leaves two nodes and two
        // WeakTasks.
        return handler.post(wrapRunnable(runnable));
    }

    public final boolean postAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(runnable), uptimeMillis);
    }

    public final boolean postAtTimeWithToken(Runnable runnable, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(runnable), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrapRunnable(runnable), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable runnable) {
        return handler.postAtFrontOfQueue(wrapRunnable(runnable));
    }

    /**
     * Removes only one pending post of the Runnable, the most recently posted one still linked, so
     * an earlier duplicate stays queued. A Runnable not found, including one that has already run,
     * does nothing.
     */
    public final void removeCallbacks(Runnable runnable) {
        WeakTask task = queue.removeHandle(runnable);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public final void removeCallbacksWithToken(Runnable runnable, Object token) {
        WeakTask task = queue.removeHandle(runnable);
        if (task != null) {
            handler.removeCallbacks(task, token);
        }
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessagesWithToken(int what, Object token) {
        handler.removeMessages(what, token);
    }

    /**
     * Works on the inner handler only and leaves the node list as it is.
     */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * Throws on null, links a new node right after the head, and returns that node's WeakTask for
     * posting.
     */
    private WeakTask wrapRunnable(@NonNull Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        RunnableNode node = new RunnableNode(lock, runnable);
        queue.insert(node);
        return node.handle;
    }
}
