/*
 * Runs the garbage scan. The constructor picks the task group: the service helper's item if there
 * is one, or a new FullCacheTaskGroup wired to the fragment's listeners. onPrepare resets the
 * fragment's scan state. In the background, each task runs on its own thread and all threads are
 * joined; with a service helper it only waits 500 ms and copies the helper's size. Then
 * GarbageScanner2 turns the tasks into nodes. Both completion and cancellation feed those nodes to
 * the result adapter and run finishScan.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.lansavik.clean.cache2.FileCacheDao;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.garbage.item.GarbageScanner2;
import com.lansavik.clean.garbage.scan.ScanResultHolder;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.module.R;
import com.lansavik.clean.scan.FullCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SafeTask;
import com.lansavik.general.storage.ExternalStorageManager;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.StorageMemory;

import java.util.ArrayList;
import java.util.List;

class ScanTask extends SafeTask<Void, Void, List<CleanNode>> {

    /**
     * Stays null if the scanner never returns, so a cancelled task can pass null to setGroups.
     */
    private List<CleanNode> results;

    final CleanSimpleGarbageFragment fragment;

    ScanTask(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
        if (fragment.serviceHelper != null) {
            fragment.scanResult = fragment.serviceHelper.item;
        } else {
            fragment.scanResult = new FullCacheTaskGroup(fragment.getActivity());
            fragment.scanResult.setEventListener(fragment.cleanListener);
            fragment.scanResult.setProgressListener(fragment.scanListener);
        }
    }

    @Override
    protected void onPrepare() {
        fragment.showGarbageList(fragment.garbageList);
        fragment.scanStartTime = System.currentTimeMillis();
        fragment.state = ScanState.SCANNING;
        // Zeroes every snapshot slot so that sizes from an earlier scan are not carried over.
        for (int i = 0; i < fragment.sizeSnapshot.length; i++) {
            fragment.sizeSnapshot[i] = 0L;
        }
        // Called only for its side effect. The returned instance is not kept.
        FileCacheDao.getInstance(fragment.getActivity());
    }

    @Override
    protected List<CleanNode> runInBackground(Void[] params) {
        // Marks a scan as running for ScanResultHolder's readers. The flag is cleared after the
        // threads finish, or in onCancelled.
        ScanResultHolder.getInstance().setScanning(true);
        if (fragment.serviceHelper == null) {
            ExternalStorageManager.getInstance().updateVolumePath();
            List<Thread> threads = new ArrayList<Thread>();
            try {
                // If the refresh or the task list throws, "abnormal" is reported. Threads already
                // started are still joined below.
                AppInfoCache.getInstance().refresh(false);
                for (com.lansavik.clean.CleanTask task : fragment.scanResult.getTasks()) {
                    Thread thread = new Thread(new StartCleanRunnable(this, task));
                    threads.add(thread);
                    thread.start();
                }
            } catch (Exception e) {
                StatsReporter.getInstance().reportScanFail("abnormal");
            }
            for (Thread thread : threads) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    // An interrupted join ends the task before the scanner reads the tasks.
                    throw sneakyThrow(e);
                }
            }
        } else {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // an interruption ends the task instead of being swallowed
                throw sneakyThrow(e);
            }
            // A result reused from the service helper brings its own size, which becomes both the
            // selected size and the selected bytes.
            fragment.selectedSize = fragment.serviceHelper.size;
            fragment.selectedBytes = fragment.serviceHelper.size;
        }
        ScanResultHolder.getInstance().setScanning(false);
        Context context = fragment.getActivity();
        // Runs only after every task thread has been joined, so the scanner reads finished tasks.
        GarbageScanner2 scanner = new GarbageScanner2(context, fragment.scanResult.getTasks());
        results = scanner.scan(context);
        return results;
    }

    @Override
    protected void onPostExecuteWithException(List<CleanNode> cleanNodes, Exception e) {
        if (!fragment.isViewUnavailable()) {
            fragment.resultAdapter.setGroups(results);
            finishScan();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        ScanResultHolder.getInstance().setScanning(false);
        // A cancelled scan still shows its partial result, but only if the view is available, the
        // fragment is visible and not being removed, and the activity is not finishing.
        if (!fragment.isViewUnavailable() && fragment.isVisible() && !fragment.isRemoving() && !isActivityFinishing()) {
            fragment.resultAdapter.setGroups(results);
            finishScan();
        }
    }

    public boolean isActivityFinishing() {
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity counts as finishing.
        return activity != null ? activity.isFinishing() : true;
    }

    private void finishScan() {
        fragment.applyGarbageList(fragment.garbageList);
        fragment.state = ScanState.SCAN_FINISH;
        fragment.selectedBytes = fragment.selectedSize;
        long[] sizes = StorageMemory.getStorageSizes(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Index 0 is subtracted from index 1 to get the used size, and index 1 is shown as the
        // total, e.g. {30, 128} GB shows 98 GB of 128 GB.
        long usedSize = sizes[1] - sizes[0];
        // A total of 100 bytes or less hides the log line instead.
        if (sizes[1] > 100L) {
            String usageText = fragment.getString(R.string.storage_usage_tip,
                    FileSizeFormatter.formatFileSize(usedSize, true, null),
                    FileSizeFormatter.formatFileSize(sizes[1], true, null));
            fragment.scanLogView.setText(usageText);
            fragment.scanLogView.setGravity(Gravity.CENTER);
            fragment.scanLogView.setVisibility(View.VISIBLE);
        } else {
            fragment.scanLogView.setVisibility(View.GONE);
        }
        fragment.fillGarbageSizes();
        fragment.showResultList();
        // With nothing selected, the scan moves straight to the reset result view.
        if (fragment.selectedBytes == 0) {
            startCleanFromScan();
        }
        long scanFinishTime = System.currentTimeMillis();
        // Reported in whole seconds by integer division, e.g. 12,800 ms gives 12.
        StatsReporter.getInstance().reportScanTime((scanFinishTime - fragment.scanStartTime) / 1000);
        fragment.refreshTotalSize();
    }

    private void startCleanFromScan() {
        ScanResultResetTask resultResetTask = new ScanResultResetTask(fragment);
        resultResetTask.run();
    }

    /**
     * Acts only once. It also cancels the task group so that running scan tasks stop.
     */
    public void stopScan() {
        if (!isCancelled()) {
            cancel(true);
            if (fragment.scanResult != null) {
                fragment.scanResult.cancel();
            }
        }
    }

    /**
     * Rethrows any Throwable without a throws clause, because the cast to T is erased. The
     * RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
