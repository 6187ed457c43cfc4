/*
 * Gives subclasses a background job that can run only once. executeOnExecutor runs onPreExecute on
 * the calling thread, then hands a TaskFuture wrapping a BackgroundCallable to an executor. The
 * callable runs doInBackground and posts the result through the shared static handler, whose
 * messages reach finishTask or onProgressUpdate on the main looper. Status moves from PENDING to
 * RUNNING to FINISHED. The cancelled flag, set by cancel, decides which completion callbacks run
 * and drops later progress.
 */
package com.lansavik.general.async;

import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs work on a background thread and delivers progress and results on the main thread.
 */
public abstract class BackgroundTask<Params, Progress, Result>
{
    /**
     * 日誌的標籤
     */
    private static final String LOG_TAG = "AsyncTask";
    /**
     * CPU數量，也是核心線程池的大小。
     */
    static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Read once at class initialization. Core threads stay alive when idle; only threads above
     * this count end after KEEP_ALIVE_SECONDS without work.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT;
    /**
     * 最大線程池大小
     */
    private static final int MAX_POOL_SIZE = Integer.MAX_VALUE;
    /**
     * 空閒線程將等待新任務的秒數。
     */
    private static final int KEEP_ALIVE_SECONDS = 10;
    private static final ThreadFactory THREAD_FACTORY = new TaskThreadFactory();
    /**
     * 一個工作隊列在線程池。
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new SynchronousQueue<Runnable>();

    /**
     * The SynchronousQueue holds nothing, so a submit that finds no idle thread starts a new one,
     * up to Integer.MAX_VALUE, instead of waiting in a queue.
     */
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                                                                                         KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                                                                                         POOL_WORK_QUEUE,
                                                                                         THREAD_FACTORY);
    /**
     * Built after CPU_COUNT and THREAD_POOL_EXECUTOR in static initialization order, which matters
     * because SerialExecutor's constructor reads CPU_COUNT and its execute uses the pool.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Message codes matched in TaskHandler.handleMessage.
     */
    final static int MESSAGE_POST_RESULT = 0x1;
    final static int MESSAGE_POST_PROGRESS = 0x2;

    /**
     * Shared by every task and bound to the main looper, so all result and progress callbacks run
     * on the main thread.
     */
    protected static TaskHandler sHandler;
    /**
     * Volatile so that a change made by setDefaultExecutor is seen by execute calls on other
     * threads.
     */
    private static volatile Executor sDefaultExecutor;

    static {
        // Both branches bind to the main looper: off the main thread it is named explicitly, and
        // on it the no-argument Handler takes the current thread's looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler = new TaskHandler(Looper.getMainLooper());
        } else {
            sHandler = new TaskHandler();
        }
        sDefaultExecutor = THREAD_POOL_EXECUTOR;
    }

    /**
     * Calling a static method first runs the class's static initializer, so calling this early
     * from the main thread builds the handler there; the returned looper is discarded.
     */
    public static void initHandler() {
        sHandler.getLooper();
    }

    /**
     * <p>
     * 更改默认線程 {@link java.util.concurrent.Executor}
     * to change the default task executor.</p>
     *
     * @param exec the new default executor; initially {@link #THREAD_POOL_EXECUTOR}
     */
    public static void setDefaultExecutor(Executor exec) {
        sDefaultExecutor = exec;
    }

    /**
     * Volatile because getStatus may be called from any thread, while executeOnExecutor and
     * finishTask write it.
     */
    private volatile TaskStatus status = TaskStatus.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set by BackgroundCallable as soon as call starts; TaskFuture reads it so that a result is
     * not posted twice.
     */
    final AtomicBoolean taskInvoked = new AtomicBoolean();
    private final ParamsCallable<Params, Result> worker = new BackgroundCallable<Params, Result>(this);
    private final FutureTask<Result> future = new TaskFuture<Result>(this, worker);
    private TaskCompletionListener listener;

    protected abstract Result doInBackground(Params... params);

    /**
     * Called from TaskFuture.done. It returns at once when the callable already ran, because call
     * has posted the result itself. Only a task whose callable never ran, such as one cancelled
     * before it started, gets a result posted here.
     */
    void postResultIfNotCancelled(Result result) {
        if (taskInvoked.get()) {
            return;
        }
        postResult(result);
    }

    /**
     * Wraps the value as a one-element TaskMessage data array, which TaskHandler reads back as
     * data[0], and queues it to the main looper. It returns the same value so BackgroundCallable
     * can also hand it to the future.
     */
    Result postResult(Result result) {
        @SuppressWarnings("unchecked")
        Message message = sHandler.obtainMessage(MESSAGE_POST_RESULT,
                new TaskMessage<Result>(this, result));
        message.sendToTarget();
        return result;
    }

    public final TaskStatus getStatus() {
        return status;
    }

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * This is the cancel path of finishTask. By default it ignores the result and calls
     * onCancelled().
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set first so that finishTask takes the cancel path even for a result message
        // already queued.
        cancelled.set(true);
        // Following FutureTask, this returns false when the future has already completed or been
        // cancelled.
        return future.cancel(mayInterruptIfRunning);
    }

    public final Result get() throws InterruptedException, ExecutionException {
        // Blocks until the background work ends; throws CancellationException if the task was
        // cancelled.
        return future.get();
    }

    public final Result getWithTimeout(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(sDefaultExecutor, params);
    }

    /**
     * 執行在serial executor。
     *
     * @param params the params
     * @return this task
     */
    public final BackgroundTask<Params, Progress, Result> executeOnSerial(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        // Only a PENDING task may start; a call while RUNNING or after FINISHED throws
        // IllegalStateException.
        if (status != TaskStatus.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        // Status changes before onPreExecute, so a second execute from inside onPreExecute also
        // throws.
        status = TaskStatus.RUNNING;

        onPreExecute();

        // Params are stored before the submit; handing the future to the executor makes them
        // visible to the worker thread.
        worker.params = params;
        exec.execute(future);

        return this;
    }

    public static void execute(Runnable command) {
        sDefaultExecutor.execute(command);
    }

    public static void executeSerial(Runnable command) {
        SERIAL_EXECUTOR.execute(command);
    }

    public final void publishProgress(Progress... values) {
        // Progress posted after cancel is dropped, but a message already queued still reaches
        // onProgressUpdate.
        if (!isCancelled()) {
            sHandler.obtainMessage(MESSAGE_POST_PROGRESS,
                    new TaskMessage<Progress>(this, values)).sendToTarget();
        }
    }

    /**
     * Runs on the main thread. Exactly one of onCancelled(Result) or onPostExecute runs, then the matching
     * listener callback, and only then does status become FINISHED.
     */
    void finishTask(Result result) {
        if (isCancelled()) {
            onCancelled(result);
            if (listener != null) {
                listener.onCancel();
            }
        } else {
            onPostExecute(result);
            if (listener != null) {
                listener.onComplete();
            }
        }
        status = TaskStatus.FINISHED;
    }

    protected TaskCompletionListener getListener() {
        return listener;
    }

    protected void setListener(TaskCompletionListener listener) {
        this.listener = listener;
    }
}
