/*
 * Listener for the incoming view's animation in a GroupedItemAnimator holder change. It reports
 * the change start for newHolder. At the end it resets the view's alpha and translation, reports
 * the change finished and removes newHolder from changeAnimations. Then it lets the animator
 * report completion if nothing else is running.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

class NewViewAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    final GroupedItemAnimator owner;
    final ChangeInfo changeInfo;
    final ViewPropertyAnimatorCompat animator;
    final View newView;

    NewViewAnimatorListener(GroupedItemAnimator owner, ChangeInfo changeInfo, ViewPropertyAnimatorCompat animator, View newView) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.newView = newView;
    }

    @Override
    public void onAnimationStart(View view) {
        this.owner.dispatchChangeStarting(this.changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is cleared first, so this callback does not fire again when the same view's
        // animator is reused.
        this.animator.setListener(null);
        // Resets the newView captured at construction, not the callback's view argument.
        ViewCompat.setAlpha(this.newView, 1.0F);
        ViewCompat.setTranslationX(this.newView, 0.0F);
        ViewCompat.setTranslationY(this.newView, 0.0F);
        this.owner.dispatchChangeFinished(this.changeInfo.newHolder, false);
        this.owner.changeAnimations.remove(this.changeInfo.newHolder);
        this.owner.dispatchFinishedIfIdle();
    }
}
