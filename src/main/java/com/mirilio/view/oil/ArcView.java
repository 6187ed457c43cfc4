/*
 * Draws a stroked ring in a square view, with a gap centred at the bottom, or a closed circle when
 * the gap is 0. Measurement forces the view square. Layout insets the drawing oval by half the
 * stroke. The two setters change the gap and the colour and redraw only on a real change.
 */
package com.mirilio.view.oil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcView extends View {
    private Paint paint;
    private RectF oval = new RectF();
    private int mWidth;
    private int mHeight;
    private int mStrokeWidth;

    /**
     * This holds the width in degrees of the bottom gap, not of the drawn arc; 0 draws a closed
     * circle.
     */
    private float mSweepAngle = 90.90f;
    private int mColor;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        // The stroke is 2 dp, for example 6 px at density 3.
        mStrokeWidth = (int) (2.0f * density);
        mColor = 0xffffffff;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller offered size is used for both sides whatever the spec modes, so the view is
        // always square.
        int size = Math.min(widthSize, heightSize);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size,
                MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The oval is recomputed only when the bounds change, and it stays empty until the first
        // such layout.
        if (changed) {
            updateBounds();
        }
    }

    private void updateBounds() {
        mWidth = getWidth();
        mHeight = getHeight();
        // Insetting by half the stroke, rounded up, keeps the stroke's outer edge inside the view:
        // a 6 px stroke gives a 3 px inset.
        int strokePadding = (int) Math.ceil(mStrokeWidth * 0.5f);
        oval.left = oval.top = strokePadding + 0f;
        oval.right = mWidth - strokePadding;
        oval.bottom = mHeight - strokePadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
    }

    private void drawArc(Canvas canvas) {
        paint.setStrokeWidth(mStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mColor);
        if (mSweepAngle == 0) {
            canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() * 0.5f, paint);
        } else {
            float arcSweepAngle = 2.0f;
            // With the default 90.9, arcDegree is 88.9, startAngle is -225.55 (lower left) and the
            // sweep is 271.1, ending at 45.55 (lower right). So the gap is centred on the bottom
            // and is 2 degrees narrower than mSweepAngle.
            float arcDegree = mSweepAngle - arcSweepAngle;
            float startAngle = -180 - (90.0f - arcDegree * 0.5f);
            float sweepAngle = 360 - arcDegree;
            canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        }
    }

    public void setArc(float arcAngle) {
        // Negative or unchanged angles are ignored and trigger no redraw.
        if (mSweepAngle != arcAngle && arcAngle >= 0f) {
            mSweepAngle = arcAngle;
            invalidate();
        }
    }

    public void setArcColor(int color) {
        if (mColor != color) {
            mColor = color;
            invalidate();
        }
    }
}
