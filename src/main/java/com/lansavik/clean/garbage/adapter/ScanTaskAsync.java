/*
 * Runs a clean task from a TaskProvider as a SimpleTask. The constructor creates the task and
 * attaches the given event and progress listeners, and computeResult executes it. When the task
 * already has a listener list, the new listener is added to it so earlier listeners keep receiving
 * events; otherwise the new listener replaces whatever was set.
 */
package com.lansavik.clean.garbage.adapter;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.ProgressListenerList;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskEventListenerList;
import com.lansavik.general.async.SimpleTask;

/**
 * 异步任务。
 */
public class ScanTaskAsync extends SimpleTask {

    private AbstractCleanTask task;

    @Override
    protected Object computeResult() {
        return executeTask();
    }

    public ScanTaskAsync(TaskProvider taskProvider, TaskEventListener eventListener, ProgressListener progressListener) {
        // With no provider the task stays null, and executeTask returns false without running
        // anything.
        if (null != taskProvider) {
            task = taskProvider.createTask();
            if (null != eventListener) {
                TaskEventListener oritask = task.getEventListener();
                if (oritask instanceof TaskEventListenerList) {
                    ((TaskEventListenerList) oritask).addListener(eventListener);
                } else {
                    task.setEventListener(eventListener);
                }
            }
            if (null != progressListener) {
                ProgressListener oriPListener = task.getProgressListener();
                if (oriPListener instanceof ProgressListenerList) {
                    ((ProgressListenerList) oriPListener).addListener(progressListener);
                } else {
                    task.setProgressListener(progressListener);
                }
            }
        }
    }

    protected Boolean executeTask() {
        Boolean ret = false;
        if (task != null) {
            // ret is true whenever a task exists; the outcome of execute is not inspected.
            task.execute(false);
            ret = true;
        }
        return ret;
    }

    public AbstractCleanTask getTask() {
        return task;
    }
}
