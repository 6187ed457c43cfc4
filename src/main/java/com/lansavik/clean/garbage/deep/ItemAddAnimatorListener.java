/*
 * Reports the progress of one RecyclerView item's add animation back to the GroupedItemAnimator
 * that started it. On start it reports the add as starting. On end it detaches itself, reports the
 * add as finished, takes the holder out of addAnimations, and then asks the animator to finish if
 * it is idle. A cancel resets the view's alpha to fully opaque.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemAddAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    final RecyclerView.ViewHolder holder;
    final ViewPropertyAnimatorCompat animator;

    ItemAddAnimatorListener(GroupedItemAnimator groupedItemAnimator, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
        this.adapter = groupedItemAnimator;
        this.holder = holder;
        this.animator = animation;
    }

    @Override
    public void onAnimationStart(View view) {
        this.adapter.dispatchAddStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(View view) {
        // Puts alpha back to 1 so a cancelled animation does not leave the item partly
        // transparent.
        ViewCompat.setAlpha(view, 1f);
    }

    @Override
    public void onAnimationEnd(View view) {
        // ViewCompat can hand the same animator out again for this view, so clearing the listener
        // keeps later animations from calling back into this holder.
        this.animator.setListener(null);
        this.adapter.dispatchAddFinished(this.holder);
        // The holder is removed before dispatchFinishedIfIdle runs, so that call no longer sees it
        // in addAnimations.
        this.adapter.addAnimations.remove(this.holder);
        this.adapter.dispatchFinishedIfIdle();
    }

    final GroupedItemAnimator adapter;
}
