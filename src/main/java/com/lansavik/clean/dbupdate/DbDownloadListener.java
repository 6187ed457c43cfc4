/*
 * Receives the download events for the database archive. Only completion and failure change
 * CleanDbManager's state; every other callback is empty.
 */
package com.lansavik.clean.dbupdate;

import com.lansavik.clean.settings.StatsReporter;

import z.hol.net.download.DownloadListener;

class DbDownloadListener extends DownloadListener {

    final CleanDbManager manager;

    @Override
    public void onDownloadProgress(long id, long progress, long speed) {

    }

    @Override
    public void onDownloadStart(long id) {

    }

    /**
     * Zeroing lastCheckTime makes isExpired true, so the next startUpdateCheck asks the server
     * again instead of waiting out the hour.
     */
    @Override
    public void onDownloadFailed(long id, int retry) {
        StatsReporter.getInstance().reportDatabaseDownloadFail();
        manager.lastCheckTime = 0;
    }

    @Override
    public void onDownloadPrepared(long id, long progress, long fileSize) {

    }

    @Override
    public void onDownloadWaiting(long id) {

    }

    /**
     * DbDownloadTask reads this flag before it verifies and applies the file.
     */
    @Override
    public void onDownloadComplete(long id) {
        manager.downloadDone.set(true);
        StatsReporter.getInstance().reportDatabaseDownloadSuccess();
    }

    @Override
    public void onDownloadPaused(long id) {

    }

    @Override
    public void onDownloadCanceled(long id) {

    }

    @Override
    public void onDownloadRemoved(long id) {

    }

    DbDownloadListener(CleanDbManager manager) {
        this.manager = manager;
    }

}
