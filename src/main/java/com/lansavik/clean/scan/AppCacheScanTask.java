/*
 * Lists installed packages whose cache is at least 1024 bytes and reports each one as a checked
 * AppCacheItem. execute has PackageCacheManager scan the packages, request their sizes and wait
 * for them, then reads getCacheInfos. It skips small caches, labels each app and fires an event
 * for each kept item, then finishes and notifies progress.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.AppCacheItem;
import com.lansavik.clean.ProgressListener;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.process.PackageCacheInfo;
import com.lansavik.clean.process.PackageCacheManager;
import com.lansavik.general.storage.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class AppCacheScanTask extends AbstractCleanTask {

    private ArrayList<AppCacheItem> appList;

    public AppCacheScanTask(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 23;
    }

    @Override
    public Object getResult() {
        return appList;
    }

    @Override
    public void execute(boolean isFastTask) {
        // Only the RUNNING state is refused here, so unlike the deleting tasks a CANCELED state
        // does not block execute.
        if (getState() != TaskState.RUNNING) {
            setState(TaskState.RUNNING);
            PackageCacheManager manager = PackageCacheManager.getInstance(getContext());

            manager.scanPackages();

            // Sizes are requested and awaited before getCacheInfos is read, and the loop below
            // filters on the resulting cacheSize.
            manager.requestAllSizes();
            manager.awaitSizes();
            List<PackageCacheInfo> allInfos = manager.getCacheInfos();
            appList = new ArrayList<AppCacheItem>(allInfos.size());

            PackageManager pm = getContext().getPackageManager();
            for (PackageCacheInfo cacheInfo : allInfos) {
                if (isCancelled()) {
                    break;
                }
                if (DebugLog.isEnabled()) {
                    DebugLog.getInstance().log(
                            String.format("%s-%s", cacheInfo.appInfo.packageName, cacheInfo.getSizeText()));
                }
                // Caches under 1024 bytes are left out, so 1023 is skipped and 1024 is kept.
                if (cacheInfo.cacheSize < 1024 * 1) {
                    continue;
                }

                CharSequence csAppName = cacheInfo.appInfo.loadLabel(pm);
                // A null label falls back to the package name.
                String appName = csAppName != null ? csAppName.toString() : cacheInfo.appInfo.packageName;
                final AppCacheItem item = new AppCacheItem(cacheInfo.appInfo, cacheInfo.cacheSize, appName);
                item.setChecked(true);
                appList.add(item);
                TaskEventListener listener = getEventListener();
                if (listener != null) {
                    listener.onEvent(getType(), item.getSize(), item.getPackageName(), false);
                }
            }
            finishIfNotCancelled();
            // The progress listener is fetched and null-checked directly rather than through
            // canNotifyProgress.
            ProgressListener progressListener = getProgressListener();
            if (progressListener != null) {
                progressListener.onProgress(getType());
            }
        }
    }

}
