/*
 * Connects DownloadListAdapter to DownloadStore callbacks once the adapter's register subscribes
 * it. Only a task removal redraws the list; the prepare, state, start, pause, progress, wait,
 * complete and cancel callbacks do nothing here.
 */
package com.velbenix.download.task;

import z.hol.net.download.DownloadTaskListener;

class DownloadRefreshListener extends DownloadTaskListener {
    final DownloadListAdapter adapter;

    DownloadRefreshListener(DownloadListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onPrepare(long id) {

    }

    @Override
    public void onStateChanged(long id, int prevState) {

    }

    @Override
    public void onStart(long id, long downloadSize, long totalSize) {

    }

    @Override
    public void onPause(long id) {

    }

    @Override
    public void onProgress(long id, long downloadSize, long totalSize) {

    }

    @Override
    public void onWait(long id) {

    }

    @Override
    public void onComplete(long id) {

    }

    @Override
    public void onCancel(long id) {

    }

    @Override
    public void onRemove(long id) {
        // The redraw rebinds the visible rows, and bindStateView asks the store again for each
        // remaining task's state.
        adapter.notifyDataSetChanged();
    }
}
