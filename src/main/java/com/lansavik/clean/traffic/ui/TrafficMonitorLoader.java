/*
 * Fills TrafficMonitorFragment's daily and monthly usage in the task's compute step, then asks the
 * fragment to redraw. Both fields are zeroed first, and the monthly total is only queried when a
 * package size is set, so it stays 0 otherwise. updateUsage is skipped once the view is gone.
 */
package com.lansavik.clean.traffic.ui;

import com.lansavik.general.async.SimpleTask;

class TrafficMonitorLoader extends SimpleTask {
    final TrafficMonitorFragment fragment;

    TrafficMonitorLoader(TrafficMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPrepare() {
        fragment.dailyUsed = 0L;
        fragment.monthUsed = 0L;
    }

    @Override
    protected Object computeResult() {
        fragment.dailyUsed = fragment.trafficDataHelper.getTodayTotal(fragment.getActivity(), true);
        if (fragment.settingsHelper.getPackageSetting() != 0 ){
            fragment.monthUsed = fragment.trafficDataHelper.getMonthlyTotal(fragment.getActivity(), true);
        }
        return null;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception uncaughtException) {
        if (fragment.isViewUnavailable()) {
            return;
        }
        fragment.updateUsage();
    }
}
