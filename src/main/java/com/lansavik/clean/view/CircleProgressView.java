/*
 * Draws a circular progress indicator: a full track ring plus a round-capped arc that starts at
 * twelve o'clock and runs clockwise. The arc's sweep is the progress as a whole percent of the
 * maximum. Sizes and colours come from XML attributes with built-in defaults. onMeasure makes a
 * square of twice the radius, and onLayout computes the two rectangles that onDraw strokes. In
 * split mode both rings leave out the band between the split sweep and the split end angle.
 */
package com.lansavik.clean.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lansavik.clean.model.StyleableIds;

public class CircleProgressView extends View {

    private Paint paint;
    private int outColor;
    private int innerColor;
    private int outBoundWidth;
    private int innerBoundWidth;
    private int boundPadding;
    /**
     * Starts at 0, so without the radius attribute or an exact width the view measures 0 by 0.
     */
    private float radius;

    private int maxProgress;
    private int progress;
    private boolean split = false;
    private float splitAngle;
    private float splitSweep;

    private RectF outRect = new RectF();
    private RectF innerRect = new RectF();

    private OnProgressChangedListener progressListener;
    public CircleProgressView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @TargetApi(21)
    public CircleProgressView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);

        maxProgress = 100;
        progress = 0;
        outBoundWidth = 4;
        innerBoundWidth = 8;
        boundPadding = 0;
        outColor = 0x70FFFFFF;
        innerColor = 0xFFFFFFFF;

        Resources resources = getResources();
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CircleProgressView, defStyle, 0);
        radius = array.getDimension(StyleableIds.CircleProgressView_cpv__radius, radius);
        outBoundWidth = array.getDimensionPixelOffset(StyleableIds.CircleProgressView_outBoundWidth, outBoundWidth);
        innerBoundWidth = array.getDimensionPixelOffset(StyleableIds.CircleProgressView_innerBoundWidth, innerBoundWidth);
        boundPadding = array.getDimensionPixelOffset(StyleableIds.CircleProgressView_boundPadding, boundPadding);
        outColor = array.getColor(StyleableIds.CircleProgressView_outColor, outColor);
        innerColor = array.getColor(StyleableIds.CircleProgressView_innerColor, innerColor);
        // Applied through setProgress after the array is recycled; the field is already 0, so a
        // value of 0 fires no callback.
        int p = array.getInt(StyleableIds.CircleProgressView_cpv__progress, 0);
        array.recycle();

        if (isInEditMode()) {
            setSplitAngles(36.0f, 95.0f);
        }
        setProgress(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact width overrides the radius, and the height spec is ignored. An exact width
        // of 101 gives radius 50.5, which rounds to 51 for a 102 by 102 view.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            radius = (float)MeasureSpec.getSize(widthMeasureSpec) / 2.0f;
        }
        int diameter = Math.round(radius) * 2;
        setMeasuredDimension(diameter, diameter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = getWidth();
        int height = getHeight();

        // A stroke is centred on its path. So the track sits inside the padding, the full progress
        // stroke and half its own stroke: defaults 0, 8 and 4 give 10 pixels.
        int outer = boundPadding + innerBoundWidth + (int)Math.ceil(((double)outBoundWidth)/2.0);
        outRect.set(outer, outer, width - outer, height - outer);

        // The progress arc is inset by half its stroke only, so it lies at the outer edge, outside
        // the track; width 8 gives 4.
        int inner = (int)Math.ceil(((double)innerBoundWidth)/2.0);
        innerRect.set(inner, inner, width - inner, height - inner);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public void setSplitAngles(float sweep, float endAngle) {
        splitSweep = sweep;
        splitAngle = endAngle;
        split = splitSweep != splitAngle;
    }

    public void setMax(int max) {
        maxProgress = max;
    }

    /**
     * The listener and the redraw fire only on a change. Values are not clamped, so progress above
     * the maximum sweeps past a full circle.
     */
    public void setProgress(int p) {
        if (progress != p) {
            progress = p;
            if (progressListener != null) {
                progressListener.onProgressChanged(this, progress);
            }
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getCurrentPercent() {
        if (maxProgress == 0) {
            return 0;
        }
        // Integer division truncates: progress 37 of 200 gives 3700 / 200 = 18. A maximum of 0
        // yields 0 instead of dividing by zero.
        return progress * 100 / maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float sweepAngle = getCurrentPercent() * 360.0f / 100.0f;

        canvas.save();
        // Canvas angles start at three o'clock and run clockwise; rotating by -90 about the centre
        // moves the start to twelve o'clock, and save/restore confine the rotation.
        canvas.rotate(-90.0f, outRect.centerX(), outRect.centerY());

        paint.setStyle(Paint.Style.STROKE);
        if (!split) {
            paint.setColor(outColor);
            paint.setStrokeWidth(outBoundWidth);
            canvas.drawArc(outRect, 0.0f, 360.0f, false, paint);

            paint.setColor(innerColor);
            paint.setStrokeWidth(innerBoundWidth);
            Paint.Cap originCap = paint.getStrokeCap();
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawArc(innerRect, 0.0f, sweepAngle, false, paint);
            paint.setStrokeCap(originCap);
        } else {
            paint.setColor(outColor);
            paint.setStrokeWidth(outBoundWidth);
            // The track is drawn as two arcs, 0 to splitSweep and splitAngle to 360. With the edit
            // preview values 36 and 95, the band from 36 to 95 stays empty.
            canvas.drawArc(outRect, 0.0f, splitSweep, false, paint);
            float theta = 360.0f - splitAngle;
            canvas.drawArc(outRect, splitAngle, theta, false, paint);

            paint.setColor(innerColor);
            paint.setStrokeWidth(innerBoundWidth);
            Paint.Cap originCap = paint.getStrokeCap();
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Progress fills the first segment up to splitSweep and resumes at splitAngle only
            // once it passes it: a 180 degree sweep draws 0 to 36 and 95 to 180.
            canvas.drawArc(innerRect, 0.0f, Math.min(sweepAngle, splitSweep), false, paint);
            if (sweepAngle > splitAngle) {
                float sweep = sweepAngle - splitAngle;
                canvas.drawArc(innerRect, splitAngle, sweep, false, paint);
            }
            paint.setStrokeCap(originCap);
        }

        canvas.restore();
    }
}
