/*
 * Animates a cover image sweeping across the view and back, in a loop. A linear scroller drives
 * the width of a clip rectangle, and computeScroll copies its position into the drawable bounds
 * each frame. When a pass ends while phase is 1, the pass in the other direction starts. Start and
 * stop are posted as tasks that also change visibility.
 */
package com.lansavik.clean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lansavik.clean.model.DrawableIds;

public class ScanAnimView extends View {
    private Drawable coverDrawable;
    private Drawable reverseCoverDrawable;
    ScrollerCompat scroller;
    private int durationMs = 2500;
    /**
     * 1 is forward, left to right with coverDrawable; 2 is backward, right to left with
     * reverseCoverDrawable.
     */
    private int direction = 1;
    /**
     * 1 while scanning, 2 when stopped; package-visible so StopScanTask can set it.
     */
    int phase = 2;
    private Rect clipRect = new Rect();

    public ScanAnimView(Context context) {
        super(context);
        initScan(context, null);
    }

    public ScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScan(context, attrs);
    }

    public ScanAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScan(context, attrs);
    }

    private void initScan(Context context, AttributeSet attrs) {
        scroller = ScrollerCompat.create(context, new LinearInterpolator());
        coverDrawable = getResources().getDrawable(DrawableIds.scan_cover);
        reverseCoverDrawable = getResources().getDrawable(DrawableIds.scan_cover_reverse);
    }

    public void startScan() {
        post(new StartScanTask(this));
    }

    final void scanForward() {
        phase = 1;
        direction = 1;

        // Zeroing the clip first means nothing is drawn until the first scroll step sets real
        // bounds.
        resetClip();
        coverDrawable.setBounds(clipRect);

        scroller.startScroll(0, 0, getWidth(), 0, durationMs);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void scanBackward() {
        phase = 1;
        direction = 2;

        resetClip();
        reverseCoverDrawable.setBounds(clipRect);

        int width = getWidth();
        // The scroller runs from the full width down to 0. With a width of 400, half way through
        // the clip spans 200 to 400.
        scroller.startScroll(width, 0, -width, 0, durationMs);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void stopScan() {
        post(new StopScanTask(this));
    }

    final void resetClip() {
        clipRect.set(0, 0, 0, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (direction == 1) {
                clipRect.set(0, 0, scroller.getCurrX(), getHeight());
                coverDrawable.setBounds(clipRect);
            } else if (direction == 2) {
                clipRect.set(scroller.getCurrX(), 0, getWidth(), getHeight());
                reverseCoverDrawable.setBounds(clipRect);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (phase == 1) {
            switchDirection();
        }
    }

    private void switchDirection() {
        if (direction == 1) {
            scanBackward();
        } else if (direction == 2) {
            scanForward();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (phase == 1) {
            if (direction == 1) {
                coverDrawable.draw(canvas);
            } else if (direction == 2) {
                reverseCoverDrawable.draw(canvas);
            }
        }
    }
}
