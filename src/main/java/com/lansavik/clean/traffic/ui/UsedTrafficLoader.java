/*
 * Loads the monthly total from the fragment's TrafficDao in the background, then stores it as
 * fragment.usedBytes and refreshes the already-used summary. TrafficSettingFragment starts it from
 * loadUsedBytes.
 */
package com.lansavik.clean.traffic.ui;

import com.lansavik.general.async.SafeTask;

class UsedTrafficLoader extends SafeTask {
	final TrafficSettingFragment fragment;
	UsedTrafficLoader(TrafficSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object runInBackground(Object[] params) {
		return fragment.usageSource.getMonthlyTotal(fragment.context, true);
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception uncaughtException) {
        super.onPostExecuteWithException(result, uncaughtException);
        fragment.usedBytes = (Long) result;
        fragment.refreshSummary("traffic_already_used_setting");
    }
}
