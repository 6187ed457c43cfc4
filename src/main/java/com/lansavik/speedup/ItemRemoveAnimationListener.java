/*
 * Finishes removing a row once its removal animation ends. It drops the item from the adapter,
 * takes its size off the total, refreshes the size text and the clean button, and unchecks the
 * cleaning target. When the list empties, the actions are disabled.
 */
package com.lansavik.speedup;

import android.view.animation.Animation;

class ItemRemoveAnimationListener implements Animation.AnimationListener {
    final CleanUpSpeedFragment fragment;
    final int position;

    ItemRemoveAnimationListener(CleanUpSpeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The item is read before removal, because removal shifts later rows. The position is the
        // one captured when the animation began, so the list must not change in between.
        AppScanItem item = fragment.adapter.getItems().get(position);
        fragment.adapter.removeItemAt(position);
        fragment.totalBytes -= item.getSize();
        fragment.updateSizeText();
        fragment.updateCleanButton();
        item.cleanItem.setChecked(false);

        if (fragment.adapter.getItems().size() == 0) {
            fragment.setActionsEnabled(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
