/*
 * Resets the app list before cleaning. It scrolls to the top, attaches the scroll listener, starts
 * the clean and then refreshes the clean button.
 */
package com.lansavik.speedup;

import android.widget.AbsListView;

class ResetListRunnable implements Runnable {
    final CleanUpSpeedFragment fragment;

    ResetListRunnable(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AbsListView listView = fragment.appList.getDataView();
        listView.setSelection(0);
        fragment.setScrollListener();
        fragment.startClean();
        fragment.updateCleanButton();
    }
}
