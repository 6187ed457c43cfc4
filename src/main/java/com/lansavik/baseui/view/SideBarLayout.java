/*
 * Draws a right-aligned column of 27 index characters over a centred overlay that starts
 * transparent, and maps touches on the column to one character by their vertical position. Each
 * touch event goes first to a SideBarTouchListener built over this layout, then to setLetter,
 * which updates the overlay text and notifies the listener only on a change.
 */
package com.lansavik.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Letter index bar along the right edge; while it is touched, a centred overlay shows the letter
 * under the finger and the listener gets each new letter.
 */
public class SideBarLayout extends FrameLayout {

    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    final TextView overlayView;
    private final TextView barView;
    private OnLetterChangedListener listener;
    private char current;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barView = new TextView(context);
        StringBuilder column = new StringBuilder();
        for (int i = 0; i < LETTERS.length(); i++) {
            column.append(LETTERS.charAt(i)).append(i + 1 < LETTERS.length() ? "\n" : "");
        }
        barView.setText(column);
        barView.setGravity(Gravity.CENTER);
        addView(barView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.RIGHT));
        overlayView = new TextView(context);
        overlayView.setTextSize(40);
        overlayView.setGravity(Gravity.CENTER);
        overlayView.setAlpha(0f);
        addView(overlayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        barView.setOnTouchListener(new OnTouchListener() {
            final SideBarTouchListener overlay = new SideBarTouchListener(SideBarLayout.this);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                overlay.onTouch(v, event);
                int height = v.getHeight();
                if (height > 0) {
                    // Maps the finger's y to a slot. With a 540 px bar, y = 100 gives 100 / 540 *
                    // 27 = 5, which is 'E'.
                    int index = (int) (event.getY() / height * LETTERS.length());
                    // Clamps drags past either end: y above the top ends at 0 ('#'), and y at or
                    // below the bottom ends at 26 ('Z').
                    index = Math.max(0, Math.min(LETTERS.length() - 1, index));
                    setLetter(LETTERS.charAt(index));
                }
                // Consuming every event keeps the move and up events coming to this listener.
                return true;
            }
        });
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    void setLetter(char letter) {
        // current starts as '\0' and is never reset, so the listener fires only when the letter
        // differs from the last one, even across separate touches.
        if (letter == current) {
            return;
        }
        current = letter;
        overlayView.setText(String.valueOf(letter));
        if (listener != null) {
            listener.onLetterChanged(letter);
        }
    }
}
