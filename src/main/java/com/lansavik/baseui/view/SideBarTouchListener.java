/*
 * Animates a SideBarLayout's overlayView as the listened view is touched. On press the overlay
 * fades in to full size over 400 ms. On release, cancel or pointer-up it fades out while shrinking
 * to a tenth of its size.
 */
package com.lansavik.baseui.view;

import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

class SideBarTouchListener implements View.OnTouchListener {

    final SideBarLayout layout;

    SideBarTouchListener(SideBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent gestureEvent) {
        switch (gestureEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewCompat.animate(layout.overlayView).alpha(1f).scaleX(1f).scaleY(1f).setDuration(400).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                ViewCompat.animate(layout.overlayView).alpha(0f).scaleX(0.1f).scaleY(0.1f).setDuration(400).start();
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // itself.
        return false;
    }
}
