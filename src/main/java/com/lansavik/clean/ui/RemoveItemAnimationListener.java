/*
 * When a removal animation ends, deletes its group from the privacy fragment's adapter, redraws
 * the list and schedules a delayed refresh; start and repeat events do nothing.
 */
package com.lansavik.clean.ui;

import android.view.animation.Animation;

import com.lansavik.clean.checklist.CheckableItemList;

class RemoveItemAnimationListener implements Animation.AnimationListener {
    final ClearPrivacyFragment fragment;
    final CheckableItemList item;

    RemoveItemAnimationListener(ClearPrivacyFragment fragment, CheckableItemList item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // List.remove(Object) matches by equals, so a group already gone from the list leaves it
        // unchanged.
        fragment.groupAdapter.getGroups().remove(item);
        fragment.groupAdapter.notifyDataSetChanged();
        fragment.postDelayedRefresh();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
