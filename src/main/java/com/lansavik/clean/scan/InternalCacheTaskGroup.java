/*
 * Builds and runs the lighter cache scan: GarbageScanner with false, APK files, large files and
 * SdcardScanTask2. It follows the pattern of FullCacheTaskGroup. Children exist only when the
 * context is non-null. execute refreshes AppInfoCache, sets RUNNING and runs the children in list
 * order, stopping when cancelled, and listeners and cancel are forwarded to every child.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.cache2.LocaleTableResolver;
import com.lansavik.clean.helper.AppInfoCache;

import java.util.ArrayList;
import java.util.Collection;

public class InternalCacheTaskGroup extends AbstractCleanTask {
    private Collection<CleanTask> tasks;

    @Override
    public Object getResult() {
        return getTasks();
    }

    public InternalCacheTaskGroup(Context context) {
        super(context);
        if (getContext() != null) {
            LocaleTableResolver.getInstance(getContext());
            tasks = new ArrayList<CleanTask>();
            addTasks(context, tasks);
        }
    }

    protected void addTasks(Context context, Collection<CleanTask> tasks) {
        // Unlike FullCacheTaskGroup there is no SdcardScanTask and no time-gated app cache scan,
        // and the garbage scanner gets false instead of true.
        tasks.add(new GarbageScanner(getContext(), false));
        tasks.add(new ApkScanTask(context));
        tasks.add(new LargeFileScanner(context));
        tasks.add(new SdcardScanTask2(context));
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void execute(boolean isFastTask) {
        AppInfoCache.getInstance().refresh(false);
        setState(TaskState.RUNNING);
        for (CleanTask task : tasks) {
            if (isCancelled()) {
                break;
            }

            // Same type filter as the full scan: a child reporting type 1 or 10 is skipped here,
            // though it stays in getTasks and still receives listeners.
            if (task.getType() == 1 || task.getType() == 10) {
                continue;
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
