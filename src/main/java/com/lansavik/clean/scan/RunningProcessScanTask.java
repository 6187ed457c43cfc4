/*
 * Turns the current running-process list into AppCacheTarget entries. The scan refreshes
 * RunningProcessManager, works on a copy of its list and drops processes that cannot be killed. It
 * sends marked packages to CacheManager instead, and builds targets with priority and checked
 * state for the rest, firing one event each. Results are replaced only after the loop ends; the
 * task reports type 1 and one progress event.
 */
package com.lansavik.clean.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.c.auth.CleanDatabase;
import com.lansavik.clean.cache.CacheManager;
import com.lansavik.clean.cache.ProtectedAppList;
import com.lansavik.clean.process.ProcessItem;
import com.lansavik.clean.process.RunningProcessManager;
import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RunningProcessScanTask extends AbstractCleanTask {
    private String labelE = "";

    private String labelF = "";

    private boolean flagG = false;

    private String labelH = "";

    private ArrayList<String> namesBuffer = new ArrayList<String>(3);
    private CleanDatabase safeChecker;
    private ActivityManager activityManager;

    private PackageManager packageManager;

    private List<AppCacheTarget> results;

    @Override
    public Object getResult() {
        return getResults();
    }

    public RunningProcessScanTask(Context context) {
        super(context);
        safeChecker = CleanDatabase.getInstance(getContext());
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = context.getPackageManager();
    }

    @Override
    public void execute(boolean isFastTask) {
        if (getState() != TaskState.RUNNING) {
            scanRunningProcesses();

            if (canNotifyProgress()) {
                getProgressListener().onProgress(getType());
            }
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    private void scanRunningProcesses() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        RunningProcessManager pm = RunningProcessManager.getInstance();
        pm.refreshProcesses(getContext(), activityManager);
        List<ProcessItem> processes = pm.getProcesses();
        // Copying lets the loop remove entries without changing the manager's shared list.
        List<ProcessItem> localList = new ArrayList<ProcessItem>(processes);
        int itemCount = localList.size();
        List<AppCacheTarget> runningTargets = new ArrayList<AppCacheTarget>(itemCount);

        CacheManager processManager = CacheManager.getInstance();
        // CacheManager is emptied at the start of every scan, so its items hold only marked
        // packages found in this run.
        processManager.clearItems();

        for (int i = 0; i < itemCount && !isCancelled(); i++) {
            ProcessItem item = localList.get(i);

            if (item.memory == 0L) {
                item.memory = randomCacheSize();
            }

            String packageName = item.getPackageName();
            if (!item.canKill()) {
                if (DebugLog.isEnabled()) {
                    DebugLog.getLogger().log(" - no safe - " + packageName);
                }
                // Removing at i shifts the next process into slot i, so i and itemCount both drop
                // by one. Example: with [A, B, C] and A unkillable, i becomes -1, the loop's i++
                // makes it 0, and B is processed next.
                localList.remove(i);
                itemCount--;
                i--;
                continue;
            }

            if (processManager.isMarked(packageName)) {
                processManager.addItem(packageName);
                continue;
            }
            AppCacheTarget target = new AppCacheTarget(item);

            // A cached clean type of 0 makes the target expanded and, through the lines below,
            // unchecked.
            boolean isExpanded = safeChecker.getProcessCleanTypeCached(packageName) == 0;

            target.setExpanded(isExpanded);
            target.setCleaner(safeChecker);
            target.setPriority((item.hasPersistentService) ? 30 : 100);
            // Checked only when the package is neither protected nor expanded; a system app is
            // then forced unchecked whatever these tests gave.
            target.setChecked(!ProtectedAppList.isProtected(packageName) && !isExpanded);

            if (target.getInfo().isSystem()) {
                target.setChecked(false);
            }

            boolean checked = target.getChecked();
            runningTargets.add(target);

            if (canNotifyEvent()) {
                // The last argument is true when the target was left unchecked.
                getEventListener().onEvent(getType(), item.memory, packageName, !checked);
            }

        }

        results = runningTargets;
        finishIfNotCancelled();
    }

    private long randomCacheSize() {
        // Example: Math.random() of 0.27 gives 5 + 2.7 = 7.7, cast to 7, then shifted left 20 bits
        // to 7,340,032. The largest value, 14 << 20 = 14,680,064, fits easily in an int.
        return ((int) (5 + Math.random() * 10)) << 20; // a random size of 5 to 14 MB
    }

    public List<AppCacheTarget> getResults() {
        return results;
    }

}
