/*
 * Listener for the outgoing view's animation in a GroupedItemAnimator holder change. It reports
 * the change start for oldHolder. At the end it resets the animated view, reports the change
 * finished and removes oldHolder from changeAnimations. Then it lets the animator report
 * completion if nothing else is running.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

class OldViewAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    final GroupedItemAnimator owner;
    final ChangeInfo changeInfo;
    final ViewPropertyAnimatorCompat animator;

    OldViewAnimatorListener(GroupedItemAnimator owner, ChangeInfo changeInfo, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(View view) {
        this.owner.dispatchChangeStarting(this.changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(View view) {
        this.animator.setListener(null);
        // Alpha and translation are reset on the animated view so a reused holder carries no
        // leftover fade or offset.
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        this.owner.dispatchChangeFinished(this.changeInfo.oldHolder, true);
        this.owner.changeAnimations.remove(this.changeInfo.oldHolder);
        this.owner.dispatchFinishedIfIdle();
    }
}
