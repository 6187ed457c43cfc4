/*
 * Runs the scan step of the quick clean fragment. The constructor puts a fresh FullCacheTaskGroup
 * on the fragment and wires it to the fragment's progress and event callbacks. The background step
 * refreshes the app info cache, then starts one thread per scan task and waits for all of them.
 * onPostExecuteWithException sets SCAN_FINISH. It then reveals the detail view when the
 * accumulated totalSize is positive, or otherwise shows a status saying nothing needs cleaning.
 * cancelScan cancels this task and the group.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.View;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.cache2.FileCacheDao;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.scan.FullCacheTaskGroup;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class QuickScanTask extends SafeTask<Void, Void, Boolean> {
    final QuickCleanFragment fragment;

    public QuickScanTask(QuickCleanFragment fragment) {
        this.fragment = fragment;
        // Replaces any earlier group on the fragment. It is built with the application context
        // rather than the activity.
        fragment.cleanResult = new FullCacheTaskGroup(fragment.getActivity().getApplicationContext());
        fragment.cleanResult.setProgressListener(fragment.scanCallback);
        fragment.cleanResult.setEventListener(fragment.cleanCallback);

        // The return value is ignored; the call only makes sure the DAO instance exists before
        // scanning starts.
        FileCacheDao.getInstance(fragment.getActivity());
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.state = CleanStage.SCANNING;
    }

    @Override
    protected Boolean runInBackground(Void... p) {
        final List<Thread> bag = new ArrayList<Thread>();
        try {
            // App info is refreshed before any scan thread starts.
            AppInfoCache.getInstance().refresh(false);

            Iterator<CleanTask> iter = fragment.cleanResult.getTasks().iterator();
            while (iter.hasNext()) {
                CleanTask item = iter.next();
                // Each scan task gets its own thread, so all tasks in the group scan in parallel.
                Thread thread = new Thread(new ScanThreadRunnable(this, item));
                bag.add(thread);
                thread.start();
            }
        } catch (Exception ex) {
            StatsReporter.getInstance().reportScanFail("abnormal");
        }

        // Waits for every thread, so the finish step only runs after all scans have returned. An
        // interrupt skips that thread's wait and moves on to the next.
        for (Thread thread : bag) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The result is always null; the outcome is read from fragment.totalSize instead.
        return null;
    }

    @Override
    protected void onPostExecuteWithException(Boolean result, Exception ex) {
        super.onPostExecuteWithException(result, ex);
        fragment.state = CleanStage.SCAN_FINISH;
        fragment.actionButton.stopProgress(fragment.getString(FloatStrings.quick_action_clean));

        // A totalSize of zero or less counts as nothing found and shows the best-state status.
        if (fragment.totalSize > 0) {
            fragment.detailView.setVisibility(View.VISIBLE);
            // Posted so the offset is measured after the now-visible detail view has been laid
            // out.
            fragment.detailView.post(new ResultOffsetTask(this, fragment.detailView));
        } else {
            fragment.statusPanel.showView();
            fragment.statusPanel.showText(fragment.getString(FloatStrings.quick_clean_status_best),
                    fragment.getString(FloatStrings.quick_clean_status_best_hint));
        }
    }

    /**
     * Cancels once. The group is cancelled as well, because the scan threads run that group's
     * tasks.
     */
    public void cancelScan() {
        if (!isCancelled()) {
            cancel(true);
            if (fragment.cleanResult != null) {
                fragment.cleanResult.cancel();
            }
        }
    }
}
