/*
 * Draws a square circular progress ring. A full ring in inner_color is drawn first, then a
 * progress arc in the primary color that starts at the top and sweeps clockwise by arcSweep
 * degrees. Both use one 3dp stroke Paint. Arc bounds are recomputed when the layout changes, and
 * setArc triggers a redraw.
 */
package com.lansavik.clean.module.floatview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lansavik.clean.module.floatview.FloatRes;

public class FloatProcessView extends View {

    /**
     * Inset by half the stroke width so the stroke stays inside the view edges; filled in by
     * updateBounds.
     */
    private RectF	arcBounds = new RectF();
    /**
     * Sweep in degrees, clockwise from the top; it starts at 0, so at first only the background
     * ring shows.
     */
    private float	arcSweep;
    private Paint	paint;
    private int		strokeWidth; // 宽度
    private float	density;
    private int		viewWidth;
    private int		viewHeight;

    public FloatProcessView(Context context) {
        super(context);
        init(context, null);
    }

    public FloatProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FloatProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        density = getResources().getDisplayMetrics().density;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(FloatRes.color_primary));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // 3dp in pixels, for example density 2.0 gives 6px.
        this.strokeWidth = (int) (3 * density);
        paint.setStrokeWidth(strokeWidth);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller spec size and forces both dimensions to EXACTLY, so the view is
        // square: a 200x120 spec measures as 120x120.
        int width = Math.min(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            updateBounds();
        }
    }

    public void updateBounds() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Half the stroke, rounded up: a 6px stroke on a 120px view gives bounds from 3 to 117,
        // and a 5px stroke gives ceil(2.5) = 3.
        int distance = (int) Math.ceil(this.strokeWidth * 0.5F);
        this.arcBounds.left = distance + 0F;
        this.arcBounds.top = distance + 0F;
        this.arcBounds.right = (float) viewWidth - distance;
        this.arcBounds.bottom = (float) viewHeight - distance;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: the background ring is drawn first so the progress arc paints over
        // it.
        drawInnerCircle(canvas);
        drawProgressArc(canvas);

    }

    private void drawProgressArc(Canvas canvas) {
        canvas.save();
        // Canvas angles run clockwise from three o'clock, so a start of -90 puts the arc's start
        // at the top.
        canvas.drawArc(arcBounds, -90F, this.arcSweep, false, this.paint);
        canvas.restore();
    }


    public void setArc(float arcSweep) {
        // An equal value skips the redraw; negative values and NaN are rejected, since !(NaN >= 0)
        // is true.
        if (this.arcSweep == arcSweep) return;
        if (!(arcSweep >= 0)) return;
        this.arcSweep = arcSweep;
        invalidate();
    }

    /**
     * Does not invalidate, so the new color appears on the next draw.
     */
    public void setPaintColor(int paintColor) {
        this.paint.setColor(paintColor);
    }
    private void drawInnerCircle(Canvas canvas){
        canvas.save();
        // The shared Paint is switched to inner_color for the ring and then restored, so the
        // progress arc keeps its own color.
        int arcColor = this.paint.getColor();
        this.paint.setColor(getResources().getColor(FloatRes.inner_color));
        canvas.drawArc(arcBounds, 0F, 360F, false, this.paint);
        this.paint.setColor(arcColor);
        canvas.restore();
    }

}
