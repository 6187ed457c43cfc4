/*
 * Feeds the value of each animation frame to the fragment's progress display.
 */
package com.lansavik.clean.ui;

import com.nineoldandroids.animation.ValueAnimator;

class ClearAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ClearAnimationUi.ClearAnimationFragment fragment;

    ClearAnimationUpdateListener(ClearAnimationUi.ClearAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other value type fails this cast.
        int offset = ((Integer) animation.getAnimatedValue()).intValue();
        this.fragment.updateProgress(offset);
    }
}
