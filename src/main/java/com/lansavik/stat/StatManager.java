/*
 * Collects stat records and uploads them in the background. log validates and stores a record
 * through StatStorage, then reposts StatRunnable on a Handler. When that fires, doStat hands a
 * StatUploadTask to a single-thread executor, which sends stored records through StatReporter and
 * deletes the ones that succeeded. The shared uploading flag keeps a second task from being queued
 * while one runs; such a request is retried later instead.
 */
package com.lansavik.stat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lansavik.general.device.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class StatManager {

    StatStorage storage;

    Context appContext;

    private Handler handler;

    StatReporter reporter;

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    AtomicBoolean uploading = new AtomicBoolean(false);

    private Runnable uploadRunnable = new StatRunnable(this);

    private StatUploadTask uploadTask;

    private StatListener listener;

    private static volatile StatManager instance;

    private static byte[] lock = new byte[0];

    /**
     * Double-checked singleton: the volatile field and the lock object keep two threads from
     * creating separate managers. Only the application context is kept.
     */
    public static StatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StatManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    StatManager(Context context) {
        this.appContext = context.getApplicationContext();
        storage = StatsStore.open(appContext);
        init();
    }

    private void init() {
        // Uses the calling thread's looper if it has one; otherwise it starts a dedicated
        // HandlerThread so delayed uploads still run.
        if (Looper.myLooper() != null) {
            handler = new Handler();
        } else {
            HandlerThread thread = new HandlerThread("stThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        reporter = new StatReporter(appContext);
    }

    public void log(String logType, String subType, int level, String data, int priority, Map<String, String> params) {
        if (TextUtils.isEmpty(logType)) {
            throw new IllegalArgumentException("logType can not be empty");
        }
        if (TextUtils.isEmpty(subType)) {
            throw new IllegalArgumentException("subType can not be empty");
        }
        scheduleUpload();

        StatRecord record = new StatRecord();
        record.logType = logType;
        record.subType = subType;
        record.level = level;
        record.data = data;
        record.priority = priority;
        record.timestamp = System.currentTimeMillis();
        record.params = params;
        storage.saveRecord(record);
    }

    private void scheduleUpload() {
        boolean connected = NetworkUtils.isConnected(appContext);
        // 10 seconds when online, 3 minutes when offline.
        final long delay = connected ? 10 * 1000 : 3 * 60 * 1000;
        postUpload(delay);
    }

    void postUpload(long delay) {
        // Removing the pending runnable first makes repeated log calls push the upload back
        // instead of stacking posts; logging every 5 seconds while online keeps delaying it.
        handler.removeCallbacks(uploadRunnable);
        handler.postDelayed(uploadRunnable, delay);
    }

    final void doStat() {
        if (StatsContext.getInstance().isReportEnabled())
            Log.i("STC", "do st");
        // While a task runs, the check is retried in 10 seconds; otherwise a new task goes to the
        // single-thread executor, so uploads run one at a time.
        if (uploading.get()) {
            postUpload(10 * 1000);
        } else {
            uploadTask = new StatUploadTask(this);
            executor.execute(uploadTask);
        }
    }

    final void notifyListener() {
        // Called from StatUploadTask on the executor thread; does nothing while no listener is
        // held.
        if (listener != null) {
            listener.onReady(this);
        }
    }

}
