/*
 * Reports the start and end of one item's slide-out removal to GroupedItemAnimator and resets the
 * view when the slide ends.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RemoveAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

    final GroupedItemAnimator animator;
    final RecyclerView.ViewHolder holder;
    final ViewPropertyAnimatorCompat compat;

    RemoveAnimatorListener(GroupedItemAnimator instance, RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat compat) {
        this.animator = instance;
        this.holder = holder;
        this.compat = compat;
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
        // Clearing the listener stops later animations of this view from calling back here, and
        // resetting translation lets the view be reused without a sideways offset.
        compat.setListener(null);
        ViewCompat.setTranslationX(view, 0.0F);
        animator.dispatchRemoveFinished(holder);
        // The holder leaves removeAnimations before the idle check, so the last removal to end can
        // report all animations done.
        animator.removeAnimations.remove(holder);
        animator.dispatchFinishedIfIdle();
    }
}
