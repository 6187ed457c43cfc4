/*
 * Dialog button listener for a startup item. When built with disableOnConfirm set, a click reports
 * a startup-disable "no" event with the item's package name to StatsReporter; otherwise the click
 * has no effect. Neither the dialog nor the fragment is touched.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.settings.StatsReporter;

class StartupDisableClickListener implements DialogInterface.OnClickListener {
    final AbsStartupAppFragment fragment;
    final boolean disableOnConfirm;
    final AutoStartItem item;

    StartupDisableClickListener(AbsStartupAppFragment fragment, boolean disableOnConfirm, AutoStartItem item) {
        this.fragment = fragment;
        this.disableOnConfirm = disableOnConfirm;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (disableOnConfirm) {
            StatsReporter.getInstance().reportStartupDisableNo(item.packageName);
        }
    }
}
