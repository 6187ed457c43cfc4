/*
 * Clears app caches for the checked items, choosing the root or non-root route once at the start.
 * Without root it calls freeStorage once before the first checked item, then clearExternalCache
 * for each package; with root it calls clearCache for each package. After the loop it finishes,
 * sends progress and stores the current time under "t_system_cache_clean". FullCacheTaskGroup
 * reads that time to hold back its app cache scan for 30 minutes.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lansavik.product.FlagPrefs;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.AppCacheItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.process.PackageCacheManager;
import com.lansavik.shell.ShellManager;

import java.util.ArrayList;
import java.util.List;

public class SystemCacheCleanTask extends AbstractCleanTask {

    private List<AppCacheItem> resultItems;

    private List<AppCacheItem> items;

    public SystemCacheCleanTask(Context context, @NonNull List<AppCacheItem> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getType() {
        return 1023;
    }

    @Override
    public void execute(boolean isFastTask) {
        if (getState() == TaskState.RUNNING) {
            return;
        }

        final boolean hasRoot = ShellManager.get().isRootAvailable();

        setState(TaskState.RUNNING);
        resultItems = new ArrayList<AppCacheItem>(items.size());

        // 循环清理缓存
        boolean storageFreed = false;
        Context context = getContext();
        for (AppCacheItem item : items) {
            if (isCancelled()) {
                break;
            }
            if (item.getChecked()) {
                // Example: items [A unchecked, B checked, C checked] without root call freeStorage
                // once at B, then clearExternalCache for B and for C.
                if (!hasRoot && !storageFreed) {
                    storageFreed = true;
                    PackageCacheManager.getInstance(context).freeStorage();
                }

                TaskEventListener taskEventListener = getEventListener();
                String packageName = item.getPackageName();
                if (taskEventListener != null) {
                    // Sent before the clear call, with the item's size and package name.
                    taskEventListener.onEvent(getType(), item.getSize(), packageName, false);
                }

                if (!hasRoot) {
                    PackageCacheManager.getInstance(context).clearExternalCache(packageName);
                } else {
                    PackageCacheManager.getInstance(context).clearCache(packageName);
                }
            }
        }

        finishIfNotCancelled();
        // Progress is reported and the timestamp stored even when the loop stopped early on
        // cancellation.
        ProgressListener progressListener = getProgressListener();
        if (progressListener != null) {
            progressListener.onProgress(getType());
        }
        // 存系统缓存清理时间
        FlagPrefs.putLong("t_system_cache_clean", System.currentTimeMillis());
    }

    @Override
    public Object getResult() {
        return resultItems;
    }

}
