/*
 * Touch listener that consumes move events and lets every other action fall through. The view it
 * is attached to never receives drags, but still gets downs, ups and taps.
 */
package com.lansavik.speedup;

import android.view.MotionEvent;
import android.view.View;

class MoveTouchListener implements View.OnTouchListener {
    final CleanUpSpeedFragment fragment;

    MoveTouchListener(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return false;
        }
    }
}
