/*
 * Drives a parallel cache scan for a ClearDetailFragment. The constructor puts a fresh
 * InternalCacheTaskGroup on the fragment and wires the fragment's listeners to it. onPrepare
 * resets the fragment's scan fields and records the start time, and runInBackground starts one
 * thread per CleanTask and waits for all of them. Whether the scan ends normally or is cancelled,
 * the state becomes SCAN_FINISH and the fragment's watch task starts, unless the fragment's view
 * is gone. LoadJunkTask later reads the scanner and start time left on the fragment.
 */
package com.lansavik.clean.garbage.ui;

import android.support.v4.app.FragmentActivity;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.scan.InternalCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SafeTask;
import com.lansavik.general.storage.ExternalStorageManager;

import java.util.ArrayList;
import java.util.List;

class ScanTask2 extends SafeTask {

    final ClearDetailFragment fragment;

    public ScanTask2(ClearDetailFragment fragment) {
        super();
        this.fragment = fragment;
        FragmentActivity activity = fragment.getActivity();
        fragment.scanner = new InternalCacheTaskGroup(activity);
        fragment.scanner.setEventListener(fragment.adapterListener);
        fragment.scanner.setProgressListener(fragment.cleanListener);
        // Without an activity the task cancels itself at once, after the scanner has already been
        // stored on the fragment.
        if (activity==null)
        {
            stopScan();
        }
    }

    @Override
    protected void onPrepare() {
        fragment.pendingSize = System.currentTimeMillis();
        fragment.state = ScanState.SCANNING;
        fragment.totalSize = 0;
        fragment.scanFinished = false;
        fragment.prepareLoadingView(fragment.loadingView);
    }

    @Override
    protected Object runInBackground(Object[] params) {
        if (fragment.cleanService != null) {
            fragment.cleanService.cleanGarbage();
        }
        ExternalStorageManager.getInstance().updateVolumePath();
        List<Thread> tasks = new ArrayList<Thread>();
        AppInfoCache.getInstance().refresh(false);
        // A failure while getting or starting tasks is reported once as a scan failure; threads
        // already started are still joined below.
        try {
            for (CleanTask p : fragment.scanner.getTasks()) {
                Thread proc = new Thread(new ScanWorkerRunnable(this, p));
                tasks.add(proc);
                proc.start();
            }
        } catch (Exception e) {
            StatsReporter.getInstance().reportScanFail("unknown");
        }
        // Joining every thread keeps runInBackground from returning, and so delays the finish
        // callbacks, until all workers end; an interrupt only skips the wait for that one thread.
        for (Thread p : tasks) {
            try {
                p.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (fragment.isViewUnavailable()) {
            return;
        }
        finishScan();
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception error) {
        if (fragment.isViewUnavailable()) {
            return;
        }
        finishScan();
    }

    private void finishScan() {
        fragment.state = ScanState.SCAN_FINISH;
        updateUiAfterScan();
    }

    private void updateUiAfterScan() {
        fragment.startWatchTask();
    }

    /**
     * Cancels without interrupting and also cancels the scanner so running CleanTasks can stop;
     * the isCancelled check makes repeated calls do nothing.
     */
    public void stopScan() {
        if (isCancelled())
            return;
        cancel(false);
        if (fragment.scanner != null) {
            fragment.scanner.cancel();
        }
    }
}
