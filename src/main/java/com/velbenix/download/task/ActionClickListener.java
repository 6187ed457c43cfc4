/*
 * Handles taps on the action button of a DownloadListAdapter row. The row position picks the task
 * from the adapter's items, and the state reported by the adapter's DownloadStore picks the
 * action. Preparing, downloading and waiting tasks are paused, a paused task resumes, and a
 * completed task goes to performAction. Any other state, failed included, does nothing.
 */
package com.velbenix.download.task;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import z.hol.net.download.task.DownloadTaskDetail;
import z.hol.net.download.DownloadTask;

class ActionClickListener extends PositionClickListener {
    final DownloadListAdapter adapter;

    ActionClickListener(DownloadListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        DownloadTaskDetail taskDetail = adapter.items.get(position);
        // State is read from the store at click time rather than from the button label, so a tap
        // acts on the current state even when the row has not been rebound yet.
        int state = adapter.downloadManager.getTaskState(taskDetail.getTaskId());
        switch (state) {
            case DownloadTask.STATE_PREPARE:
            case DownloadTask.STATE_DOWNLOADING:
            case DownloadTask.STATE_WAITING:
                adapter.downloadManager.pauseTask(taskDetail.getTaskId());
                break;
            case DownloadTask.STATE_PAUSED:
                adapter.downloadManager.resumeTask(taskDetail.getTaskId());
                break;
            case DownloadTask.STATE_COMPLETED:
                adapter.performAction(taskDetail);
                break;
            default:
                break;
        }
    }
}
