/*
 * Listens to the download store for SurpriseToolsAdapter. Every state callback goes through
 * refreshItem, which looks up the task, reads its app's package name and redraws the first row
 * with that package. Creation and progress callbacks do nothing, so rows are not redrawn on each
 * progress tick.
 */
package com.lansavik.clean.module.floatview.ui;

import android.text.TextUtils;

import com.market.api.model.AppInfo;

import z.hol.net.download.DownloadTaskListener;
import z.hol.net.download.task.DownloadTaskDetail;

/**
 * Refreshes the adapter row whose app package matches a changed download task.
 */
class SurpriseDownloadListener extends DownloadTaskListener {
    final SurpriseToolsAdapter adapter;

    SurpriseDownloadListener(SurpriseToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTaskCreated(long taskId) {
    }

    @Override
    public void onTaskFinished(long taskId) {
        refreshItem(taskId);
    }

    @Override
    public void onTaskFailed(long taskId) {
        refreshItem(taskId);
    }

    @Override
    public void onTaskPaused(long taskId) {
        refreshItem(taskId);
    }

    @Override
    public void onTaskWaiting(long taskId) {
        refreshItem(taskId);
    }

    @Override
    public void onTaskStarted(long taskId, long current, long total) {
        refreshItem(taskId);
    }

    @Override
    public void onStatusChanged(long taskId, int curStatus) {
        refreshItem(taskId);
    }

    @Override
    public void onTaskAdded(long taskId) {
        refreshItem(taskId);
    }

    @Override
    public void onProgress(long taskId, long current, long total) {
    }

    private void refreshItem(long taskId) {
        // The adapter's store is null when no download module was found; every callback then
        // returns at once.
        if(null == adapter.downloadManager) {
            return;
        }

        DownloadTaskDetail taskDetail = (DownloadTaskDetail) adapter.downloadManager.getTask(taskId);
        // An id the store does not know gives null, and no row is refreshed.
        if (null == taskDetail) {
            return;
        }

        // Rows are matched by package name, not by task id; an empty name skips the refresh.
        String packageName = taskDetail.getAppInfo().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // Linear scan of the adapter's items; if a package appears twice, only its first row is
        // redrawn.
        int count = adapter.getItemCount();
        int pos = -1;
        for (int i = 0; i < count; i++) {
            AppInfo item = adapter.items.get(i);
            if (packageName.equals(item.getPackageName())) {
                pos = i;
                break;
            }
        }

        if (pos != -1) { //包在列表里，找到包后刷新
            adapter.notifyItemChanged(pos);
        }
    }
}
