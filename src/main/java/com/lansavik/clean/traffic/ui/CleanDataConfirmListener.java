/*
 * Handles the confirm button of the clear-data dialog. It asks WorkService, through
 * MockServiceManager, to clear data using a custom action, and zeroes both the stored and the
 * in-memory used amount. It then refreshes that preference summary, shows a toast and reports the
 * deletion.
 */
package com.lansavik.clean.traffic.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.clean.traffic.TrafficResources;
import com.lansavik.clean.traffic.service.WorkService;

class CleanDataConfirmListener implements DialogInterface.OnClickListener {

    final TrafficSettingFragment fragment;
	CleanDataConfirmListener(TrafficSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(fragment.getActivity(), WorkService.class);
        intent.setAction("com.mirilio.traffic.cleandata");
        MockServiceManager.startService(fragment.getActivity(), intent);

        // Both the stored value and fragment.usedBytes are cleared, so the summary refreshed next
        // shows zero.
        fragment.settings.resetAlreadyUsed();
        fragment.usedBytes = 0;
        fragment.refreshSummary("traffic_already_used_setting");

        fragment.showToast(TrafficResources.tip_cleaned_date);
		StatsReporter.getInstance().reportTrafficDelete(true);
    }
}
