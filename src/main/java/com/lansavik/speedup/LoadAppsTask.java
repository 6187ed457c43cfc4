/*
 * Builds the list of apps to cool. After showing the loading hint, it scans running processes
 * unless a cooling finished recently, then turns the checked results into list items for the
 * fragment. The recency check reads the timestamp that CleanupTask stores. A null result means
 * either no scan was done or the scan returned no results. Both paths keep the hint up for about
 * three seconds.
 */
package com.lansavik.speedup;

import android.view.View;

import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.util2.CleanerSettings;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;
import java.util.List;

class LoadAppsTask extends SimpleTask<List<AppScanItem>> {

    final PhoneCoolerFragment fragment;
    private View hintView;

    LoadAppsTask(PhoneCoolerFragment fragment, View hintView) {
        this.fragment = fragment;
        this.hintView = hintView;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.onLoadPrepare(hintView);
    }

    @Override
    protected List<AppScanItem> computeResult() {
        return loadApps();
    }

    @Override
    protected void onPostExecuteWithException(List<AppScanItem> result, Exception ex) {
        onLoadDone(result, ex);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    protected List<AppScanItem> loadApps() {

        long start = System.currentTimeMillis();
        long lastTime = CleanerSettings.getInstance(fragment.context)
                .getLastPhoneCoolerTime();
        // Within 180000 ms of the last cooling no scan runs. For example, 60000 ms after it, the
        // task sleeps 3000 ms and returns null. A stored time later than now also lands here,
        // since usedTime is then negative.
        long totalTime = 180000; // 三分钟内不扫描
        long usedTime = start - lastTime;
        // 若小于三分钟，则手动sleep一下
        if (usedTime <= totalTime) {
            try {
                Thread.sleep(3000);
            } catch (Exception ignore) {
            }
            return null;
        }

        RunningProcessScanTask runningProcessScanTask = new RunningProcessScanTask(fragment.context);
        runningProcessScanTask.execute(true);

        List<AppCacheTarget> targets = runningProcessScanTask.getResults();
        List<AppScanItem> list = null;
        if (targets != null) {
            list = new ArrayList<AppScanItem>(targets.size());
            for (AppCacheTarget target : targets) {
                // Only checked, non-expanded targets become items, so every item starts selected.
                // Its size is the target's memory value, and its app info is looked up by package
                // name.
                if (!target.getExpanded() && target.getChecked()) {
                    AppScanItem item = new AppScanItem();
                    item.selected = target.getChecked();
                    item.setSize(target.getInfo().memory);
                    item.appInfo = fragment.findAppInfo(target.getInfo().getPackageName());
                    item.cleanItem = target;
                    list.add(item);
                }
            }
        }

        long used = (System.currentTimeMillis() - start);
        // Pads the elapsed time to at least 3000 ms, so 2500 ms of scanning adds 500 ms.
        if (used < 3000) {

            try {
                Thread.sleep(3000 - used);
            } catch (Exception ignore) {
            }
        }

        return list;
    }

    protected void onLoadDone(List<AppScanItem> result, Exception ex) {
        super.onPostExecuteWithException(result, ex);

        // A leaving fragment gets no action bar, hint, list or report update.
        if (fragment.isRemoving() || fragment.isDetached()) {
            return;
        }

        fragment.setupActionBar();

        fragment.onLoadFinish(hintView);
        // result can be null here, from the recent-cooling path or from a scan without results.
        fragment.setAppsToList(result);
        StatsReporter.getInstance().reportTemp();
    }
}
