/*
 * Runs the cooling step. Before the work it turns on select mode on the fragment's shared app
 * adapter and shows the loading hint. It then hands every listed app's cache target to a clean
 * task, and afterwards updates the fragment's views. All state it touches lives on the owning
 * fragment: appAdapter, appInfoMap and the view stubs. The finish time it saves is what
 * LoadAppsTask compares against to skip a rescan.
 */
package com.lansavik.speedup;

import android.view.View;
import android.view.ViewStub;

import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.model.task.CleanupDoneEvent;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.BusHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CleanupTask extends SimpleTask<Void> {

    final PhoneCoolerFragment fragment;
    private View hintView;

    CleanupTask(PhoneCoolerFragment fragment, View hintView) {
        this.fragment = fragment;
        this.hintView = hintView;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        fragment.appAdapter.selectMode = true;

        fragment.onLoadPrepare(hintView);
    }

    @Override
    protected Void computeResult() {
        return cleanApps();
    }

    @Override
    protected void onPostExecuteWithException(Void result, Exception ex) {
        onCleanDone(result, ex);
    }

    protected Void cleanApps() {

        long start = System.currentTimeMillis();

        List<AppScanItem> items = fragment.appAdapter.getItems();
        // Every adapter item goes in regardless of its selected flag. The map is rebuilt from
        // scratch, so a package listed twice keeps its last item.
        List<AppCacheTarget> cleanSelection = new ArrayList<AppCacheTarget>(
                items.size());

        fragment.appInfoMap = new HashMap<String, AppScanItem>(items.size());

        for (AppScanItem item : items) {
            cleanSelection.add(item.cleanItem);
            fragment.appInfoMap.put(item.appInfo.packageName, item);
        }

        CleanSelectedTask selectedTask = new CleanSelectedTask(
                fragment.context, cleanSelection);
        selectedTask.execute(true);

        long used = (System.currentTimeMillis() - start);
        // Pads the run to at least 3000 ms, so a clean taking 1200 ms sleeps 1800 ms more. An
        // interrupted sleep is ignored and the task just returns sooner.
        if (used < 3000) {
            try {
                Thread.sleep(3000 - used);
            } catch (Exception ignore) {
            }
        }

        return null;
    }

    protected void onCleanDone(Void result, Exception ex) {
        super.onPostExecuteWithException(result, ex);

        // When the fragment is leaving, nothing below runs: no done event, no saved timestamp and
        // no view changes.
        if (fragment.isRemoving() || fragment.isDetached()) {
            return;
        }

        BusHolder.getBus().register(this);
        BusHolder.getBus().post(new CleanupDoneEvent());
        BusHolder.getBus().unregister(this);

        fragment.appAdapter.getItems().clear();
        fragment.appAdapter.notifyDataSetChanged();

        // LoadAppsTask reads this time and skips scanning for 180000 ms after it.
        CleanerSettings.getInstance(fragment.context)
                .setLastPhoneCoolerTime(System.currentTimeMillis());

        fragment.onLoadFinish(hintView);
        fragment.coolingStub.setVisibility(View.GONE);
        // ViewStub.inflate replaces each stub in its parent, so this chain can succeed only once
        // per stub.
        ViewStub stub = (ViewStub)fragment.coolResultStub.inflate().findViewById(ViewIds.vs_tips);
        stub.inflate();

        fragment.showFragment(ViewIds.masternew);
    }
}
