/*
 * Dialog handler for a startup-app toggle. It returns the captured disable flag, item and position
 * to the fragment's onToggleCancelled, and reports a statistic keyed by the item's package name
 * when the flag is set.
 */
package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.settings.StatsReporter;

class StartupAppClickListener implements DialogInterface.OnClickListener {

    final AbsStartupAppFragment fragment;
    /**
     * True when the dialog concerned a disable request; this decides whether the statistic is
     * sent.
     */
    final boolean disable;
    final AutoStartItem item;
    final int position;

    StartupAppClickListener(AbsStartupAppFragment fragment, boolean disable, AutoStartItem item, int position) {
        this.fragment = fragment;
        this.disable = disable;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is called whatever button was pressed. The disable statistic is reported only when
        // disable is true.
        fragment.onToggleCancelled(disable, item, position);
        if (disable) {
            StatsReporter.getInstance().reportStartupDisableYes(item.packageName);
        }
    }
}
