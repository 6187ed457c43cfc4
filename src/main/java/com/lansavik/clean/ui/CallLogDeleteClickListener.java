/*
 * Dialog button handler that removes the checked items from one call-log section and refreshes the
 * fragment's call-log adapter so the list redraws. It then records a privacy-record event for
 * statistics.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.settings.StatsReporter;

class CallLogDeleteClickListener implements DialogInterface.OnClickListener {

    final CalllogCleanFragment fragment;
    final CheckableGroup section;

    CallLogDeleteClickListener(CalllogCleanFragment fragment, CheckableGroup section) {
        this.fragment = fragment;
        this.section = section;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	section.removeCheckedItems();
	    fragment.callLogAdapter.notifyDataSetChanged();
	    StatsReporter.getInstance().reportPrivacyRecordAll();
    }
}
