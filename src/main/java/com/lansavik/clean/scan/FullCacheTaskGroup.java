/*
 * Builds and runs the full cache scan: garbage, two SD-card scans, running processes and, when
 * due, app caches. The constructor creates the children only when a context is available;
 * otherwise tasks stays null. execute refreshes AppInfoCache, marks the group RUNNING and runs the
 * children in list order, stopping once a cancellation check succeeds. Listeners and cancel are
 * forwarded to every child.
 */
package com.lansavik.clean.scan;

import android.content.Context;

import com.lansavik.product.FlagPrefs;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.cache2.AdvFolderDao;
import com.lansavik.clean.cache2.LocaleTableResolver;
import com.lansavik.clean.helper.AppInfoCache;

import java.util.ArrayList;
import java.util.Collection;

public class FullCacheTaskGroup extends AbstractCleanTask {
    private Collection<CleanTask> tasks;

    @Override
    public Object getResult() {
        return getTasks();
    }

    public FullCacheTaskGroup(Context context) {
        super(context);
        if (getContext() != null) {
            LocaleTableResolver.getInstance(getContext());
            tasks = new ArrayList<CleanTask>();
            addTasks(context, tasks);
        }
    }

    protected void addTasks(Context context, Collection<CleanTask> tasks) {
        tasks.add(new GarbageScanner(getContext(), true));
        tasks.add(new SdcardScanTask(getContext(), AdvFolderDao.getInstance(getContext())));
        tasks.add(new SdcardScanTask2(context));
        tasks.add(new RunningProcessScanTask(context));
        // App caches are scanned only if more than 1,800,000 ms (30 minutes) have passed since
        // SystemCacheCleanTask last stored its time under this key. abs also counts a clock moved
        // backwards as elapsed, and a missing key (default 0) always qualifies. Example: a clean
        // 10 minutes ago gives 600,000, so AppCacheScanTask is left out.
        boolean isScan = Math.abs(System.currentTimeMillis() - FlagPrefs.getLong("t_system_cache_clean", 0L)) > 1800000L;
        if (isScan) {
            tasks.add(new AppCacheScanTask(context));
        }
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

            // 运行进程扫描(类型 1)和类型 10 的任务不在这里运行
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
