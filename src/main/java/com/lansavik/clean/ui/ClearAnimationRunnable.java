/*
 * Starts the frame animation on the fragment's progress image when run; that image's drawable must
 * be an AnimationDrawable, otherwise the cast fails.
 */
package com.lansavik.clean.ui;

import android.graphics.drawable.AnimationDrawable;

class ClearAnimationRunnable implements Runnable {

    final ClearAnimationUi.ClearAnimationFragment fragment;

    ClearAnimationRunnable(ClearAnimationUi.ClearAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AnimationDrawable frameAnim = (AnimationDrawable) fragment.progressImage.getDrawable();
        frameAnim.start();
    }
}
