/*
 * Provides the sheet used by BottomSlideHelper: a full-screen layer tinted half-transparent black
 * with a bottom-aligned container that takes the shown views. slideIn animates the container up
 * from one container height below its resting place.
 */
package com.lansavik.baseui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Full-screen dimmed layer holding a container at the bottom; the container slides up when shown.
 */
public class BottomSlideView extends FrameLayout {

    /**
     * Set through setSlideListener; this class itself only stores it.
     */
    BottomSlideListener slideListener;

    private final FrameLayout container;

    public BottomSlideView(Context context) {
        super(context);
        // Alpha 0x80 of 0xFF, about half opacity, over black.
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        // Clickable, so taps on the dimmed area stop here and do not reach the activity's views
        // underneath.
        setClickable(true);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public FrameLayout getContainer() {
        return container;
    }

    public void setSlideListener(BottomSlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * Slides the container up from below its own height.
     */
    public void slideIn() {
        // Y runs from 1 to 0 in units of the container's own height, so it starts just out of view
        // below and ends in place; X stays at 0.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        animation.setAnimationListener(new BottomSlideAnimationListener(this));
        container.startAnimation(animation);
    }
}
