/*
 * Finds the first group in the privacy fragment's adapter whose item list is null or empty and
 * slides its row out, handling at most one group per run.
 */
package com.lansavik.clean.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.lansavik.clean.checklist.CheckableItemList;

import java.util.ArrayList;
import java.util.List;

class ScrollToPendingItemRunnable implements Runnable {
    final ClearPrivacyFragment fragment;

    ScrollToPendingItemRunnable(ClearPrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<CheckableItemList> groups = fragment.groupAdapter.getGroups();
        // Iterates over a copy so that changes made by slideOutGroup cannot break the loop.
        final List<CheckableItemList> list = new ArrayList<CheckableItemList>(groups.size());
        list.addAll(groups);
        final int N = list.size();
        // The loop index i doubles as the group position, so the copy must keep the adapter's
        // order.
        for (int i = 0; i < N; i++) {
            CheckableItemList group = list.get(i);
            if (group.getItems() == null || group.getCount() == 0) {
                int flatPos = fragment.expandableList.getFlatListPosition(
                        ExpandableListView.getPackedPositionForGroup(i));
                // Turns the flat position into an index among the visible child views; for flatPos
                // 12 with first visible position 10, child 2 is used. For a row off screen
                // getChildAt returns null, and that null is what slideOutGroup receives.
                View view = fragment.expandableList.getChildAt(
                        flatPos - fragment.expandableList.getFirstVisiblePosition());
                fragment.slideOutGroup(view, group);
                break;
            }
        }
    }
}
