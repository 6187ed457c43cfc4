/*
 * Finds memory a quick boost can free and shows it on the speedup fragment. The background step
 * runs a running-process scan and stores each result that is checked and not expanded in
 * fragment.items, which QuickSpeedupTask later boosts. It also sums their memory and, unless
 * cancelled, turns the cache manager's items into package icon URIs. The post step shows the size,
 * then either offers the boost or shows the best-state status and posts a SpeedupFinishedEvent.
 */
package com.lansavik.clean.module.floatview.ui;

import android.net.Uri;

import com.image.loader.PackageIconUri;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.cache.CacheManager;
import com.lansavik.clean.module.floatview.FloatStrings;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.device.BusHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SpeedupScanTask extends SimpleTask<Long> {
    final QuickSpeedupFragment fragment;
    /**
     * Filled in computeResult from the cache manager's items; it stays null when that list is null
     * or empty.
     */
    private ArrayList<Uri> iconPathList = null;

    @Override
    protected void onPostExecuteWithException(Long result, Exception ex) {
        super.onPostExecuteWithException(result, ex);
        // A failed scan yields no size, so there is nothing to show.
        if (result == null) {
            return;
        }
        fragment.updateSize(result);
        // A positive size swaps the button to the boost prompt; zero shows the best-state panel
        // instead.
        if (result > 0) {
            fragment.actionButton.stopProgress(fragment.getString(FloatStrings.quick_boosts));
        } else {
            fragment.panelHelper.showView();
            fragment.panelHelper.showText(
                    fragment.getString(FloatStrings.quick_boost_best_status),
                    fragment.getString(FloatStrings.quick_boost_best_status_hint));

            BusHolder.getBus().post(new SpeedupFinishedEvent());
        }
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.actionButton.startProgress(fragment.getString(FloatStrings.quick_scanning));
    }

    @Override
    protected Long computeResult() {
        // Scan process list
        long size = 0;
        RunningProcessScanTask scanTask = new RunningProcessScanTask(fragment.getActivity());
        scanTask.execute(true);
        List<AppCacheTarget> apps = scanTask.getResults();
        // Replaces the fragment's item list from the background step. Capacity covers every scan
        // result, though only some of them are kept.
        fragment.items = new ArrayList<AppCacheTarget>(apps.size());

        Iterator<AppCacheTarget> iter = apps.iterator();
        while (iter.hasNext()) {
            AppCacheTarget ct = iter.next();
            // Example: apps using 50, 30 and 20, with the 30 one unchecked, give two items and a
            // size of 70.
            if (!ct.getExpanded() && ct.getChecked()) {
                fragment.items.add(ct);
                size += ct.getInfo().memory;
            }
        }

        // Skipped after cancellation; the summed size is still returned.
        if (!isCancelled()) {
            // 获取缓存图片
            ArrayList<String> cachedImgeList = CacheManager.getInstance()
                    .getItems();
            if (null != cachedImgeList && !cachedImgeList.isEmpty()) {
                iconPathList = new ArrayList<Uri>(cachedImgeList.size());
                for (String imagePath : cachedImgeList) {
                    // Each cached string is passed to PackageIconUri.forPackage and parsed into a
                    // Uri.
                    iconPathList
                            .add(Uri.parse(PackageIconUri.forPackage(imagePath)));
                }
            }
        }

        return size;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    SpeedupScanTask(QuickSpeedupFragment fragment) {
        this.fragment = fragment;
    }
}
