/*
 * Background loader behind DailyTrafficFragment's list. It queries per-app totals with selector 0
 * and scales each entry against the first entry's total with PercentCalculator. It then resolves
 * each package's ApplicationInfo and hands the remaining entries to fragment.showList. The loading
 * indicator shown in onPrepare is hidden in onPostExecuteWithException, which shows the empty view
 * when nothing usable comes back.
 */
package com.lansavik.clean.traffic.ui;

import android.content.pm.PackageManager;

import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.List;

import z.hol.util.math.PercentCalculator;

class DailyTrafficLoader extends SafeTask {
    final DailyTrafficFragment fragment;

    DailyTrafficLoader(DailyTrafficFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        fragment.listView.showLoading();
    }

    @Override
    protected Object runInBackground(Object[] params) {
        List<AppTrafficInfo> data = fragment.trafficDataHelper
                .queryAppTotals(fragment.getActivity(), 0);
        if (data == null || data.isEmpty()) {
            return null;
        }

        // The first entry's total is the denominator for every entry; if it is 0 or negative, the
        // whole result is treated as empty.
        long totalBytes = data.get(0).getTotalBytes();
        if (totalBytes <= 0) {
            return null;
        }

        List<AppTrafficInfo> rs = new ArrayList<AppTrafficInfo>();
        for (AppTrafficInfo info : data) {
            info.setDownloadBytes(PercentCalculator.percent(totalBytes, info.getTotalBytes()));
            try {
                // A package that PackageManager cannot resolve throws and is skipped, so the
                // returned list holds only entries with an applicationInfo.
                info.applicationInfo = fragment.packageManager.getApplicationInfo(info.getPackageName(), PackageManager.GET_META_DATA);
                rs.add(info);
            } catch (Exception e) {
            }
        }
        return rs;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecuteWithException(Object result, Exception uncaughtException) {
        // Stops before touching any view once the fragment's view is gone.
        if (fragment.isViewUnavailable()) {
            return;
        }

        fragment.listView.hideLoading();
        if (result == null || ((List<AppTrafficInfo>) result).isEmpty()) {
            fragment.listView.showEmpty();
            return;
        }
        fragment.showList((List<AppTrafficInfo>) result);
    }
}
