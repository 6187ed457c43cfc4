/*
 * RelativeLayout that moves itself out of its parent and into its grandparent the first time it is
 * attached to a window. It becomes the grandparent's last child, so by default it is drawn after
 * the others. When the grandparent gives it FrameLayout params, the gravity from a LinearLayout or
 * FrameLayout parent is carried over.
 */
package com.lansavik.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class FloatLayout extends RelativeLayout {
    private boolean attached = false;
    private AttributeSet attributes;

    public FloatLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attributes = attributeSet;
    }

    public FloatLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        attributes = attributeSet;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reparent();
    }

    // Moves this view from its parent into the grandparent, keeping the gravity.
    private void reparent() {
        // onAttachedToWindow runs on every attach, and adding the view to the grandparent can
        // attach it again; setting the flag before the move stops a second move.
        if (!attached) {
            attached = true;
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                ViewGroup grandParent = (ViewGroup) parent.getParent();
                if (grandParent != null) {
                    // Captured before the move, because on addView the grandparent may replace the
                    // params with its own type.
                    ViewGroup.LayoutParams originParams = getLayoutParams();
                    parent.removeView(this);
                    grandParent.addView(this);

                    ViewGroup.LayoutParams params = getLayoutParams();
                    if (params instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                        if (originParams instanceof LinearLayout.LayoutParams) {
                            frameParams.gravity = ((LinearLayout.LayoutParams) originParams).gravity;
                        } else if (originParams instanceof FrameLayout.LayoutParams) {
                            frameParams.gravity = ((FrameLayout.LayoutParams) originParams).gravity;
                        }
                        setLayoutParams(frameParams);
                    } else if (params instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) params;
                    }
                }
            }
        }
    }
}
