/*
 * Relays download events from the store to ToolAdapter. Every callback, whatever its id, status or
 * byte counts, calls notifyDataSetChanged, so each visible row is rebound and bindDownloadState
 * refreshes its progress. isTargetSource looks the id up through the adapter's store.
 */
package com.velbenix.recommend.adapter;

import z.hol.download.core.DownloadObserver;
import z.hol.net.download.task.DownloadTaskDetail;

class ToolDataObserver extends DownloadObserver {

    final ToolAdapter adapter;

    ToolDataObserver(ToolAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean isTargetSource(long id) {
        DownloadTaskDetail detail = (DownloadTaskDetail) adapter.downloadManager.getDetailById(id);
        // Accepts only app downloads, type 1024 (the flags MoreToolsFragment sets; their source
        // type is 2). Unknown ids return false.
        return detail != null ? detail.getTaskInfo().getType() == 1024 : false;
    }

    @Override
    public void onDownloadPaused(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadResumed(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadCompleted(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadCancelled(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadFailed(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadProgress(long id, long bytesUpdated, long bytesTotal) {
        // Progress events can arrive many times during one download, and each one rebinds every
        // row and issues that row's image loads again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusChanged(long id, int status) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadAdded(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadUpdated(long id, long bytesUpdated, long bytesTotal) {
        adapter.notifyDataSetChanged();
    }
}
