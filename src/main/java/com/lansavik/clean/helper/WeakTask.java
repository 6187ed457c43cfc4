/*
 * Runnable that SafeHandler actually posts. It holds the user Runnable and its list node weakly,
 * unlinks the node when run, then runs the task if it still exists.
 */
package com.lansavik.clean.helper;

import java.lang.ref.WeakReference;

class WeakTask implements Runnable {
    private final WeakReference<Runnable> weakTask;
    private final WeakReference<RunnableNode> weakNode;

    WeakTask(WeakReference<Runnable> weakTask, WeakReference<RunnableNode> weakNode) {
        this.weakTask = weakTask;
        this.weakNode = weakNode;
    }

    @Override
    public void run() {
        // The task is copied to a local first, so unlinking the node, which drops the list's
        // strong reference, cannot let it be collected before it runs.
        Runnable task = weakTask.get();
        RunnableNode node = weakNode.get();

        if (node != null) {
            node.remove();
        }

        if (task != null) {
            task.run();
        }
    }
}
