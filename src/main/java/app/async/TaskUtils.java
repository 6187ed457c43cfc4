package app.async;

import android.os.AsyncTask;
import android.os.HandlerThread;

/**
 * AsyncTask helpers and the app's shared background HandlerThread.
 */
public class TaskUtils {

    private static HandlerThread workThread;

    protected TaskUtils() {
    }

    /** True while the task is pending or running and not cancelled. */
    public static boolean isTaskActive(AsyncTask<?, ?, ?> task) {
        return task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled();
    }

    /** Runs the task on the thread pool, so tasks do not queue behind each other. */
    @SafeVarargs
    public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /** Cancels (interrupting) a task that is still active. */
    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        if (isTaskActive(task)) {
            task.cancel(true);
        }
    }

    /** One started background thread for short jobs posted through a Handler. */
    public static synchronized HandlerThread getWorkThread() {
        if (workThread == null || !workThread.isAlive()) {
            workThread = new HandlerThread("app-work");
            workThread.start();
        }
        return workThread;
    }
}
