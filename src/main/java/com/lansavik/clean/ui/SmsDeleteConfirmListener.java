/*
 * Dialog handler that, once clicked, checks the given group, refreshes the fragment's list and
 * reports a select-all statistic.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.settings.StatsReporter;

class SmsDeleteConfirmListener implements DialogInterface.OnClickListener {

    final SmsCleanFragment fragment;
    final CheckableGroup item;

    SmsDeleteConfirmListener(SmsCleanFragment fragment, CheckableGroup item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.setChecked(true);
        // The adapter is notified after the check, so the redraw shows the group as checked.
        fragment.adapter.notifyDataSetChanged();
        StatsReporter.getInstance().reportPrivacyMessageSelectAll();
    }
}
