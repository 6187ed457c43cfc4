// Stands in for the z.hol utility library: a download-store listener that can watch only some tasks (each event has several names).
package z.hol.net.download;

public abstract class DownloadTaskListener implements DownloadEvents {

    /** Only events of tasks for which this answers true are delivered. */
    protected boolean isTaskObserved(long id) {
        return true;
    }

    @Override
    public void onEvent(DownloadTask task, int event, long arg) {
        long id = task.getId();
        if (!isTaskObserved(id)) {
            return;
        }
        long current = task.getDownloadSize();
        long total = task.getTotalSize();
        switch (event) {
            case ADDED:
                onTaskAdded(id);
                onTaskCreated(id);
                break;
            case PREPARE:
                onPrepare(id);
                break;
            case START:
                onTaskStarted(id);
                onTaskStarted(id, current, total);
                onStart(id, current, total);
                break;
            case RESUME:
                onTaskResumed(id);
                break;
            case PROGRESS:
                onProgress(id, current, total);
                onTaskProgress(id, total, current);
                onTaskUpdated(id, total, current);
                break;
            case WAIT:
                onTaskWaiting(id);
                onWait(id);
                break;
            case PAUSE:
                onTaskPaused(id);
                onPause(id);
                break;
            case COMPLETE:
                onTaskFinished(id);
                onComplete(id);
                break;
            case FAIL:
                onTaskFailed(id);
                onTaskFailed(id, (int) arg);
                break;
            case CANCEL:
                onCancel(id);
                break;
            case REMOVE:
                onTaskRemoved(id);
                onRemove(id);
                break;
            default:
                return;
        }
        if (event != PROGRESS) {
            onStatusChanged(id, task.getState());
            onStateChanged(id, (int) arg);
        }
    }

    public void onTaskAdded(long id) {
    }

    public void onTaskCreated(long id) {
    }

    public void onPrepare(long id) {
    }

    public void onTaskStarted(long id) {
    }

    public void onTaskStarted(long id, long current, long total) {
    }

    public void onStart(long id, long downloadSize, long totalSize) {
    }

    public void onTaskResumed(long id) {
    }

    public void onProgress(long id, long current, long total) {
    }

    /** Progress with the total first. */
    public void onTaskProgress(long id, long total, long current) {
    }

    /** Progress with the total first. */
    public void onTaskUpdated(long id, long total, long current) {
    }

    public void onTaskWaiting(long id) {
    }

    public void onWait(long id) {
    }

    public void onTaskPaused(long id) {
    }

    public void onPause(long id) {
    }

    public void onTaskFinished(long id) {
    }

    public void onComplete(long id) {
    }

    public void onTaskFailed(long id) {
    }

    public void onTaskFailed(long id, int error) {
    }

    public void onCancel(long id) {
    }

    public void onTaskRemoved(long id) {
    }

    public void onRemove(long id) {
    }

    public void onStatusChanged(long id, int status) {
    }

    /** The state changed; prevState is the state before (for a failure, the error code). */
    public void onStateChanged(long id, int prevState) {
    }
}
