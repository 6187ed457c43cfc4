/*
 * Counterpart of DailyTrafficLoader for MonthTrafficFragment. It differs in querying per-app
 * totals with selector 1 and in calling super.onPrepare before showing the loading indicator.
 * Entries are scaled with PercentCalculator against the first entry's total and kept only when
 * PackageManager resolves their package. A null or empty result switches the list to its empty
 * view.
 */
package com.lansavik.clean.traffic.ui;

import android.content.pm.PackageManager;

import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.general.async.SafeTask;

import java.util.ArrayList;
import java.util.List;

import z.hol.util.math.PercentCalculator;

class MonthTrafficLoader extends SafeTask {

    final MonthTrafficFragment fragment;

    MonthTrafficLoader(MonthTrafficFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        fragment.listView.showLoading();
    }

    @Override
    protected Object runInBackground(Object[] params) {
        List<AppTrafficInfo> data = fragment.trafficDataHelper.queryAppTotals(fragment.getActivity(), 1);
        if (data == null || data.isEmpty()) {
            return null;
        }
        // A non-positive first total yields null, which onPostExecuteWithException turns into the
        // empty view.
        long totalBytes = data.get(0).getTotalBytes();
        if (totalBytes <= 0) {
            return null;
        }
        List<AppTrafficInfo> rs = new ArrayList<AppTrafficInfo>();
        for (AppTrafficInfo info : data) {
            info.setDownloadBytes(PercentCalculator.percent(totalBytes, info.getTotalBytes()));
            try {
                // Entries whose package lookup throws are dropped, although their scaled value has
                // already been written into the info object.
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
        fragment.listView.hideLoading();
        if (result == null || ((List<AppTrafficInfo>) result).isEmpty()) {
            fragment.listView.showEmpty();
            return;
        }
        fragment.showList((List<AppTrafficInfo>) result);
    }

}
