/*
 * Runs one garbage scan for a ClearDetailFragment off the main thread and passes the result back
 * to that fragment's views. onPreExecute shows the loading view and makes the one-key button
 * unclickable. doInBackground builds a GarbageScanner on the fragment's scanner, scans, and hands
 * the list to fragment.cleanNodes. onPostExecute shows the list, makes the button clickable again
 * and reports the elapsed time, reading the fragment's pendingSize as the start time in
 * milliseconds.
 */
package com.lansavik.clean.garbage.ui;

import android.os.AsyncTask;

import com.lansavik.clean.garbage.item.GarbageScanner;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.settings.StatsReporter;

import java.util.List;

class LoadJunkTask extends AsyncTask<Void, Void, List<CleanNode>> {

    final ClearDetailFragment fragment;

    LoadJunkTask(ClearDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<CleanNode> doInBackground(Void... params) {
        return loadJunkItems(params);
    }

    @Override
    protected void onPostExecute(List<CleanNode> result) {
        showResults(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.loadingView.showLoading();
        fragment.oneKeyButton.setClickable(false);
    }

    /**
     * Returns null when the fragment has no activity; showResults treats null like an empty list
     * and takes the clean-finished branch.
     */
    protected List<CleanNode> loadJunkItems(Void... params) {
        if (fragment.getActivity() == null) {
            return null;
        }
        List<CleanNode> lst = new GarbageScanner(fragment.getActivity(),
                fragment.scanner).scanAll(fragment.getActivity(), false);
        fragment.cleanNodes(lst);
        return lst;
    }

    protected void showResults(List<CleanNode> result) {
        super.onPostExecute(result);
        // showJunkList runs before the availability check, so only the view steps after it are
        // skipped when the fragment's view is gone.
        fragment.showJunkList(fragment.loadingView);
        if (fragment.isViewUnavailable()) {
            return;
        }
        fragment.loadingView.hideLoading();
        if (result != null && !result.isEmpty()) {
            fragment.setupScanList(result);
            fragment.onScanFinished();
        } else {
            fragment.onCleanFinished();
        }
        fragment.refreshSizeText();
        fragment.oneKeyButton.setClickable(true);

        // pendingSize holds the start time set in ScanTask2.onPrepare, so whole seconds since the
        // scan began are reported; e.g. 12,345 ms elapsed gives 12.
        long now = System.currentTimeMillis();
        StatsReporter.getInstance().reportDcTime(
                (now - fragment.pendingSize) / 1000);
    }
}
