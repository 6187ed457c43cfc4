// Stands in for the z.hol utility library: a download listener; override the callbacks you need (each event has several names).
package z.hol.net.download;

public abstract class DownloadListener implements DownloadEvents {

    @Override
    public void onEvent(DownloadTask task, int event, long arg) {
        long id = task.getId();
        long current = task.getDownloadSize();
        long total = task.getTotalSize();
        switch (event) {
            case ADDED:
                onTaskAdded(id);
                onAdded(id);
                break;
            case PREPARE:
                onPrepare(id);
                onTaskPrepared(id);
                onDownloadPrepared(id, current, total);
                break;
            case LENGTH:
                onFileLengthReceived(id, (int) arg);
                break;
            case START:
                onStart(id);
                onTaskStarted(id);
                onStarted(id);
                onDownloadStart(id);
                break;
            case PROGRESS:
                onProgress(id, total, current);
                onBytesWritten(id, current, total);
                onTaskProgress(id, current, total);
                onDownloadProgress(id, current, task.getSpeed());
                onDataAppended(id, task.getLastAppended(), current);
                onSpeedChanged(id, task.getSpeed(), total < 0 ? -1 : total - current);
                break;
            case WAIT:
                onWait(id);
                onDownloadWaiting(id);
                break;
            case PAUSE:
                onStop(id);
                onPaused(id);
                onDownloadPaused(id);
                break;
            case RESUME:
                onResumed(id);
                break;
            case COMPLETE:
                onComplete(id);
                onTaskCompleted(id);
                onCompleted(id);
                onDownloadComplete(id);
                break;
            case FAIL:
                onError(id, (int) arg);
                onDownloadFailed(id, (int) arg);
                break;
            case CANCEL:
                onCancel(id);
                onCancelled(id);
                onDownloadCanceled(id);
                break;
            case REMOVE:
                onTaskRemoved(id);
                onDownloadRemoved(id);
                break;
            case RESTORED:
                onTaskRestored(id);
                break;
            default:
                return;
        }
        if (event != PROGRESS && event != LENGTH) {
            onStatusChanged(id, task.getState());
        }
    }

    public void onTaskAdded(long id) {
    }

    public void onAdded(long id) {
    }

    public void onPrepare(long id) {
    }

    public void onTaskPrepared(long id) {
    }

    public void onDownloadPrepared(long id, long progress, long fileSize) {
    }

    public void onFileLengthReceived(long id, int fileLength) {
    }

    public void onStart(long id) {
    }

    public void onTaskStarted(long id) {
    }

    public void onStarted(long id) {
    }

    public void onDownloadStart(long id) {
    }

    /** Progress with the total first. */
    public void onProgress(long id, long total, long progress) {
    }

    public void onBytesWritten(long id, long written, long total) {
    }

    public void onTaskProgress(long id, long current, long total) {
    }

    public void onDownloadProgress(long id, long progress, long speed) {
    }

    public void onDataAppended(long id, long appendSize, long finished) {
    }

    public void onSpeedChanged(long id, long speed, long left) {
    }

    public void onWait(long id) {
    }

    public void onDownloadWaiting(long id) {
    }

    public void onStop(long id) {
    }

    public void onPaused(long id) {
    }

    public void onDownloadPaused(long id) {
    }

    public void onResumed(long id) {
    }

    public void onComplete(long id) {
    }

    public void onTaskCompleted(long id) {
    }

    public void onCompleted(long id) {
    }

    public void onDownloadComplete(long id) {
    }

    public void onError(long id, int error) {
    }

    public void onDownloadFailed(long id, int error) {
    }

    public void onCancel(long id) {
    }

    public void onCancelled(long id) {
    }

    public void onDownloadCanceled(long id) {
    }

    public void onTaskRemoved(long id) {
    }

    public void onDownloadRemoved(long id) {
    }

    public void onTaskRestored(long id) {
    }

    public void onStatusChanged(long id, int status) {
    }
}
