/*
 * Ties the clear animation's animator to its fragment: however the animator stops, the fragment is
 * told to show its finish state, and the flag tells a cancel apart from a normal end.
 */
package com.lansavik.clean.ui;

import com.nineoldandroids.animation.Animator;

class ClearAnimationListener implements Animator.AnimatorListener {
    final ClearAnimationUi.ClearAnimationFragment fragment;

    ClearAnimationListener(ClearAnimationUi.ClearAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Only the end and cancel callbacks act, passing false and true respectively to showFinishState.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.fragment.showFinishState(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.fragment.showFinishState(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
