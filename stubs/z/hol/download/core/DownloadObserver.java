// Stands in for the z.hol utility library: a download-store observer that can watch only some tasks (each event has several names).
package z.hol.download.core;

import z.hol.net.download.DownloadEvents;
import z.hol.net.download.DownloadTask;

public abstract class DownloadObserver implements DownloadEvents {

    /** Only events of tasks for which this answers true are delivered. */
    protected boolean isTargetSource(long id) {
        return true;
    }

    @Override
    public void onEvent(DownloadTask task, int event, long arg) {
        long id = task.getId();
        if (!isTargetSource(id)) {
            return;
        }
        long current = task.getDownloadSize();
        long total = task.getTotalSize();
        switch (event) {
            case ADDED:
                onDownloadAdded(id);
                break;
            case PAUSE:
                onDownloadPaused(id);
                break;
            case RESUME:
                onDownloadResumed(id);
                break;
            case COMPLETE:
                onDownloadCompleted(id);
                break;
            case CANCEL:
                onDownloadCancelled(id);
                break;
            case FAIL:
                onDownloadFailed(id);
                break;
            case PROGRESS:
                onDownloadProgress(id, current, total);
                onDownloadUpdated(id, current, total);
                return;
            case PREPARE:
            case START:
            case WAIT:
            case REMOVE:
                break;
            default:
                return;
        }
        onStatusChanged(id, task.getState());
    }

    public void onDownloadAdded(long id) {
    }

    public void onDownloadPaused(long id) {
    }

    public void onDownloadResumed(long id) {
    }

    public void onDownloadCompleted(long id) {
    }

    public void onDownloadCancelled(long id) {
    }

    public void onDownloadFailed(long id) {
    }

    public void onDownloadProgress(long id, long bytesUpdated, long bytesTotal) {
    }

    public void onDownloadUpdated(long id, long bytesUpdated, long bytesTotal) {
    }

    public void onStatusChanged(long id, int status) {
    }
}
