/*
 * A dialog that, once setDismissOnTouchOutside(true) is called, dismisses itself on a touch
 * reported outside its window and consumes that touch. Other touches go to the default handling.
 */
package com.lansavik.baseui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The dialog DialogBuilder makes. A touch outside the window dismisses it when
 * setDismissOnTouchOutside(true) was called.
 */
public class CustomDialog extends Dialog {

    private boolean dismissOnTouchOutside;

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        this.dismissOnTouchOutside = dismiss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouchOutside && isShowing() && isOutside(event)) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN || getWindow() == null) {
            return false;
        }
        View decor = getWindow().getDecorView();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the window, so a down at x = 620 on a 600 px wide decor view
        // is outside, while x = 600 exactly still counts as inside.
        return x < 0 || y < 0 || x > decor.getWidth() || y > decor.getHeight();
    }
}
