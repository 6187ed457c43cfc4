package com.lansavik.clean.ui;

import android.content.DialogInterface;

import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.settings.StatsReporter;

class StartupAppClickListener implements DialogInterface.OnClickListener {

    final AbsStartupAppFragment fragment;
    final boolean flag;
    final AutoStartItem item;
    final int position;

    StartupAppClickListener(AbsStartupAppFragment fragment, boolean flag, AutoStartItem item, int position) {
        this.fragment = fragment;
        this.flag = flag;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is called whatever button was pressed. The disable statistic is reported only when
        // flag is true.
        fragment.onToggleCancelled(flag, item, position);
        if (flag) {
            StatsReporter.getInstance().reportStartupDisableYes(item.packageName);
        }
    }
}
