/*
 * Fills a disc of one colour in a square view, inset by half the stroke width, and exposes half
 * the laid-out width through a static radius. The paint keeps its default fill style, so the
 * stroke width does not widen the disc.
 */
package com.mirilio.view.oil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lansavik.general.storage.DebugLog;

public class SoildArcView extends View {

    private Paint paint;
    private RectF oval = new RectF();
    private int mWidth;
    private int mHeight;
    private int mStrokeWidth;

    private float mSweepAngle = 90.90f;
    private int mColor;
    /**
     * This value is shared by all instances. It holds half the width of whichever instance laid
     * out last, and is 0 before any layout.
     */
    private static int radius;

    public static int getRadius(){
        return  radius;
    }

    public SoildArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SoildArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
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
        // The smaller offered size is used for both sides, making the view square.
        int size = Math.min(widthSize, heightSize);
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size,
                MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateLayout();
        }
    }

    private void updateLayout() {
        mWidth = getWidth();
        mHeight = getHeight();
        if (DebugLog.isEnabled()) { DebugLog.getInstance().debug("draw:... mWidth:"+mWidth);}
        // Half the stroke is rounded up: a 6 px stroke gives a 3 px inset on every side.
        int strokePadding = (int) Math.ceil(mStrokeWidth * 0.5f);
        radius =  mWidth/2 ;
        oval.left = oval.top = strokePadding + 0f;
        oval.right = mWidth - strokePadding;
        oval.bottom = mHeight - strokePadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);
    }

    

	private void drawCircle(Canvas canvas) {
		paint.setStrokeWidth(mStrokeWidth);
		paint.setColor(mColor);
		// The radius is half the inset oval's width: a 300 px view with a 3 px inset gives 147 px.
		canvas.drawCircle(oval.centerX(), oval.centerY(), oval.width() * 0.5f,
				paint);
	}

    public void setArc(float arcAngle) {
        // Negative or unchanged angles are ignored.
        if (mSweepAngle != arcAngle && arcAngle >= 0f) {
            mSweepAngle = arcAngle;
            invalidate();
        }
    }

    public void setArcColor(int color) {
        // An unchanged colour skips the redraw.
        if (mColor != color) {
            mColor = color;
            invalidate();
        }
    }
}
