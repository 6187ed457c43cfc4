/*
 * When a header's checkbox spin ends, removes that holder's entry from the animator's running map.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RotateAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    final CheckChangeItemAnimator animator;
    final RecyclerView.ViewHolder holder;

    RotateAnimationListener(CheckChangeItemAnimator animator, RecyclerView.ViewHolder holder) {
        super();
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        // Without this removal, the next change on this holder would cancel an animator that has
        // already finished.
        animator.runningAnimations.remove(holder);
    }
}
