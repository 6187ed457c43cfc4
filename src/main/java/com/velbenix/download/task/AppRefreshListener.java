/*
 * Redraws AppDownloadAdapter's whole list on every DownloadStore callback it receives, from
 * prepare through remove, once the adapter's register has subscribed it. Each redraw rebinds the
 * visible rows, and bindStateView rereads every task's state from the store. That is why the task
 * id passed to each callback is not used.
 */
package com.velbenix.download.task;

import z.hol.net.download.DownloadTaskListener;

class AppRefreshListener extends DownloadTaskListener {
    final AppDownloadAdapter adapter;

    AppRefreshListener(AppDownloadAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onPrepare(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStateChanged(long id, int prevState) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart(long id, long downloadSize, long totalSize) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(long id, long downloadSize, long totalSize) {
        // Each progress callback rebinds all visible rows, which is how the size text, progress
        // bar and percent advance during a download.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWait(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel(long id) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRemove(long id) {
        adapter.notifyDataSetChanged();
    }
}
