/*
 * Runs a fixed set of three scans, BrowserHistoryScanner, ExternalStorageTaskGroup and
 * PrivacyTaskGroup, one after another on the calling thread. Listeners and cancellation set on the
 * group are pushed down to every child, so the children report straight to the group's listeners.
 * getResult hands back the child list itself, not merged results.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;

import java.util.ArrayList;
import java.util.Collection;

public class CleanTaskGroup extends AbstractCleanTask {
    private Collection<CleanTask> tasks = new ArrayList<CleanTask>();

    @Override
    public Object getResult() {
        return getTasks();
    }

    public CleanTaskGroup(Context context) {
        super(context);
        tasks.add(new BrowserHistoryScanner(context));
        tasks.add(new ExternalStorageTaskGroup(context));
        tasks.add(new PrivacyTaskGroup(context));
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void execute(boolean isFastTask) {
        // Cancellation is checked only between children, so a child that has started is not
        // stopped by this loop; cancel() reaches each child directly instead.
        for (CleanTask task : tasks) {
            if (isCancelled()) {
                break;
            }
            task.execute(isFastTask);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        for (CleanTask task : tasks) {
            task.cancel();
        }
    }

    public Collection<CleanTask> getTasks() {
        return tasks;
    }

    public int getTaskCount() {
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public void setEventListener(TaskEventListener eventListener) {
        super.setEventListener(eventListener);
        for (CleanTask task : tasks) {
            task.setEventListener(eventListener);
        }
    }

    @Override
    public void setProgressListener(ProgressListener progressListener) {
        super.setProgressListener(progressListener);
        for (CleanTask task : tasks) {
            task.setProgressListener(progressListener);
        }
    }
}
