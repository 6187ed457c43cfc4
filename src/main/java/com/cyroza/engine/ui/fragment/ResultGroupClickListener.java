package com.cyroza.engine.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Keeps the result groups expanded: a tap on a group header is consumed.
 */
final class ResultGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ScanResultFragment fragment;

    ResultGroupClickListener(ScanResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
