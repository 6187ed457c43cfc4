/*
 * Confirm handler for DownloadListAdapter's delete dialog. It closes the dialog, then pauses and
 * deletes the captured task in the adapter's DownloadStore.
 */
package com.velbenix.download.task;

import android.app.Dialog;
import android.view.View;

import z.hol.net.download.task.DownloadTaskDetail;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DownloadListAdapter adapter;
    final Dialog dialog;
    /**
     * Task captured when the dialog was built, so the delete hits that task even if list positions
     * shift while the dialog is open.
     */
    final DownloadTaskDetail item;


    ConfirmDeleteClickListener(DownloadListAdapter adapter, Dialog dialog, DownloadTaskDetail item) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        adapter.downloadManager.pauseTask(item.getTaskId());
        adapter.downloadManager.deleteTask(item.getTaskId());
    }
}
