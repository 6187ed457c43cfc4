/*
 * Connects a child thumbnail's scale animation to the item animator: it reports the start and, at
 * the end, frees the holder and signals that animations are done.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;

class ScaleAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    final CheckChangeItemAnimator animator;
    final DeepViewHolder holder;
    final ViewPropertyAnimatorCompat animation;

    ScaleAnimationListener(CheckChangeItemAnimator animator, DeepViewHolder holder, ViewPropertyAnimatorCompat animation) {
        super();
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(View view) {
        // Tells the item animator that a change animation on this holder has begun.
        animator.dispatchChangeStarting(holder, true);
    }

    @Override
    public void onAnimationEnd(View view) {
        // At the end, the holder becomes recyclable again and the listener is detached from the
        // reusable property animator. Alpha is restored to 1, and the holder's map entry is
        // dropped before the animator reports that all animations have finished.
        holder.setIsRecyclable(true);
        animation.setListener(null);
        ViewCompat.setAlpha(view, 1.0F);
        animator.dispatchRemoveFinished(holder);
        animator.runningAnimations.remove(holder);
        animator.dispatchAnimationsFinished();
    }
}
