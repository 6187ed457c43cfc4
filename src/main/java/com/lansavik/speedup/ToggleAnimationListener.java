package com.lansavik.speedup;

import android.view.animation.Animation;

/**
 * Animation listener that holds a fragment and a visibility flag. None of its callbacks changes
 * any state, so attaching it has no effect beyond keeping these references.
 */
class ToggleAnimationListener implements Animation.AnimationListener {
    final CleanUpSpeedFragment fragment;
    final boolean visible;

    ToggleAnimationListener(CleanUpSpeedFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (visible) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
