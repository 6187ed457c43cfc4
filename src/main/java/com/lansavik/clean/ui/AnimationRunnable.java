/*
 * Runs the fragment's end action only while its switcher view is still attached to a window and an
 * end action has been set.
 */
package com.lansavik.clean.ui;

import android.support.v4.view.ViewCompat;

class AnimationRunnable implements Runnable {
    final ClearAnimationUi.ClearAnimationFragment fragment;

    AnimationRunnable(ClearAnimationUi.ClearAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (ViewCompat.isAttachedToWindow(this.fragment.switcher) && this.fragment.endAction != null) {
            this.fragment.endAction.run();
        }
    }
}
