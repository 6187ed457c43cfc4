/*
 * A download listener that redraws the whole dashi list on every task event by calling
 * notifyDataSetChanged on its adapter. isTaskObserved decides which tasks it reacts to, looking
 * each one up in the fragment's shared DownloadStore.
 */
package com.velbenix.recommend;

import z.hol.net.download.DownloadTaskListener;
import z.hol.net.download.task.DownloadTaskDetail;

/**
 * Refreshes the dashi adapter whenever a download task changes.
 */
class DashiStateObserver extends DownloadTaskListener {

    final DashiAdapter adapter;

    DashiStateObserver(DashiAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Return true if the task's item has the type 1024.
     *
     * @param id the task id
     * @return bool
     */
    @Override
    protected boolean isTaskObserved(long id) {
        // A task missing from the store is not observed; otherwise only tasks whose item type
        // equals 1024 are.
        DownloadTaskDetail task = (DownloadTaskDetail) adapter.fragment.downloadManager.getTask(id);
        return task != null ? task.getItem().getType() == 1024 : false;
    }

    @Override
    public void onTaskResumed(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskFinished(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskRemoved(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskPaused(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskStarted(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskUpdated(long id, long total, long curr) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskFailed(long id, int err) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskAdded(long id) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Progress and update events also rebuild every row, so a busy download causes a full list
     * refresh for each report.
     */
    @Override
    public void onTaskProgress(long id, long total, long curr) {
        adapter.notifyDataSetChanged();
    }
}
