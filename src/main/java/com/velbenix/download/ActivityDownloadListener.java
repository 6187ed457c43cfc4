/*
 * Relays download-store events to the download manager screen. Restored, added, removed, completed
 * and started events each update the activity's task lists and then refresh the tab titles and any
 * refreshable fragments. Progress, file length, prepared and appended events are ignored, so
 * byte-level progress never triggers a list refresh here.
 */
package com.velbenix.download;

import z.hol.net.download.DownloadListener;
import z.hol.net.download.task.DownloadTaskDetail;

class ActivityDownloadListener extends DownloadListener {

    final DownloadManagerActivity activity;

    ActivityDownloadListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskRestored(long taskId) {
        // The lookup may return null. In that case nothing is added, but the refresh still runs.
        DownloadTaskDetail taskDetail = (DownloadTaskDetail) activity.downloadManager.getTask(taskId);
        // restorePending appends without checking for an existing entry, unlike the id check that
        // addTaskIfAbsent does for added and started events.
        if (taskDetail != null)
            activity.taskLists.restorePending(taskDetail);
        activity.refreshFragments();
    }

    @Override
    public void onTaskAdded(long taskId) {
        // Added and started can both fire for one task. addTaskIfAbsent scans pending by id, so
        // the task is listed once.
        activity.addTaskIfAbsent(taskId);
        activity.refreshFragments();
    }

    @Override
    public void onTaskRemoved(long taskId) {
        activity.taskLists.removeTask(taskId);
        activity.refreshFragments();
    }

    @Override
    public void onTaskCompleted(long taskId) {
        activity.taskLists.markFinished(taskId);
        activity.refreshFragments();
    }

    @Override
    public void onTaskStarted(long taskId) {
        activity.addTaskIfAbsent(taskId);
        activity.refreshFragments();
    }

    @Override
    public void onTaskProgress(long taskId, long current, long total) {
    }

    @Override
    public void onFileLengthReceived(long taskId, int fileLength) {

    }

    @Override
    public void onTaskPrepared(long taskId) {

    }

    @Override
    public void onDataAppended(long taskId, long appendSize, long finished) {

    }
}
