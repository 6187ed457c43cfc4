/*
 * Relays download events from DownloadTask to UpdateService. Error, cancel and complete clear the
 * downloading flag and let onDownloadFinished remove the notice and task. Complete first stores
 * the file path through installFile, while stop only clears the flag.
 */
package com.lansavik.update.service;

import com.lansavik.update.controller.UpdateNotifier;
import com.lansavik.update.util.SizeFormatter;

import z.hol.net.download.DownloadListener;
import z.hol.net.download.util.ProgressUtils;

class DownloadCallback extends DownloadListener {

    final UpdateService service;

    DownloadCallback(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onError(long requestId, int error) {
        service.setDownloading(false);
        service.onDownloadFinished(requestId);
    }

    @Override
    public void onCancel(long requestId) {
        service.setDownloading(false);
        service.onDownloadFinished(requestId);
    }

    @Override
    public void onComplete(long requestId) {
        service.setDownloading(false);
        service.installFile();
        service.onDownloadFinished(requestId);
    }

    @Override
    public void onPrepare(long requestId) {
    }

    @Override
    public void onStart(long requestId) {
    }

    @Override
    public void onStop(long requestId) {
        service.setDownloading(false);
    }

    @Override
    public void onWait(long requestId) {
    }

    @Override
    public void onBytesWritten(long requestId, long numWritten, long totalNum) {
    }

    @Override
    public void onProgress(long requestId, long totalNum, long progress) {
        // Progress is shown only when the service enabled it via setShowProgress; the -1024 and
        // 1024 pair matches the task id and the pair onDownloadFinished cancels.
        if (service.showProgress) {
            String current = SizeFormatter.format(progress, true, null);
            String total = SizeFormatter.format(totalNum, true, null);
            // Example: 524288 of 2097152 bytes formats as 512 KB over 2.0 MB, each number followed
            // by its unit text.
            String tickerText = current + "/" + total;
            UpdateNotifier updateNotifier = UpdateNotifier.getInstance(service);
            updateNotifier.showDownloadProgress(-1024,
                    1024,
                    service.appName, tickerText,
                    ProgressUtils.getPercent(totalNum, progress),
                    false);
        }
    }
}
