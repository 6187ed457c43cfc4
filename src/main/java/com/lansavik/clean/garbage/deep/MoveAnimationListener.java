/*
 * Listens to one holder's move animation for GroupedItemAnimator, which it holds in the field
 * named fragment. It reports the start of the move and puts translation back to zero on cancel. On
 * end it reports the finish and drops the holder from the running moves.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class MoveAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    final GroupedItemAnimator fragment;

    final RecyclerView.ViewHolder holder;
    final int fromX;
    final int fromY;
    final ViewPropertyAnimatorCompat animator;

    MoveAnimationListener(GroupedItemAnimator fragment, RecyclerView.ViewHolder holder, int fromX, int fromY, ViewPropertyAnimatorCompat animator) {
        this.fragment = fragment;
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(View view) {
        fragment.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(View view) {
        // Only axes that had a start offset are reset.
        if (fromX != 0)
            ViewCompat.setTranslationX(view, 0);
        if (fromY != 0)
            ViewCompat.setTranslationY(view, 0);
    }

    @Override
    public void onAnimationEnd(View view) {
        // Detached first so this listener does not fire for a later animation on the same view.
        animator.setListener(null);
        fragment.dispatchMoveFinished(holder);
        // Removed before the idle check so that check no longer counts this move.
        fragment.moveAnimations.remove(holder);
        fragment.dispatchFinishedIfIdle();
    }
}
