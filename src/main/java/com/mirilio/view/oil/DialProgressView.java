/*
 * Draws a circular dial with a thin background ring, 241 radial ticks and an optional arrow
 * pointer, with a small ring at the centre. Ring and ticks leave an open sector at the bottom.
 * Layout derives the radius, the tick frame and that sector's angle from the view width. Drawing
 * rotates the canvas about the centre, starting at the sector's left end. The progress percentage
 * maps to one tick index, which both the tick colours and the pointer use.
 */
package com.mirilio.view.oil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DialProgressView extends View {
    private Rect rect = new Rect(); // 表盘尺寸
    private int radius;
    private int tickLength;
    private int tickStrokeWidth;
    private int arcStrokeWidth;
    private int padding;
    private int halfPadding;
    /**
     * This is the angular width in degrees of the open bottom sector, set by computeNickAngle.
     */
    private float nickAngle;
    private float angleStep;
    private RectF oval = new RectF();
    private RectF arcRect = new RectF();
    private RectF indicatorRect = new RectF();
    private Point centre = new Point();
    private int indicatorSize;
    private int arrowHalfWidth;
    private int activeColor;
    private int inactiveColor;
    private int mWidth;
    private int mHeight;
    private boolean showLinePoint = true;
    /**
     * This counts the steps between ticks; tickCount + 1 ticks are drawn.
     */
    private int tickCount = 240;
    private Paint arcPaint;
    private Paint fillPaint;
    private int progress = 0;
    private Path arrowPath;

    public DialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DialProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

	private void init(Context context, AttributeSet attrs) {

		float density = getResources().getDisplayMetrics().density;
		if (isInEditMode()) {
			// Layout previews show the dial at 37 percent.
			progress = 37;
		}

		tickLength = (int) (16.0f * density);
		tickStrokeWidth = (int) (1.0f * density);
		padding = (int) (12.0f * density);
		halfPadding = (padding >> 1);

		indicatorSize = (int) (4 * density);
		arrowHalfWidth = Math.round(indicatorSize / 2f);
		arcStrokeWidth = tickStrokeWidth;

		activeColor = 0xffffffff;
		inactiveColor = 0x33ffffff;

		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// The view is forced square using the smaller offered size; updateLayout relies on this
		// when it uses the width for both centre coordinates.
		int size = Math.min(widthSize, heightSize);
		super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateLayout();
	}

	private void updateLayout() {
		mWidth = getWidth();
		mHeight = getHeight();

		// A 600 px view with 36 px padding gives centre (300, 300) and radius 264.
		centre.x = mWidth >> 1;
		centre.y = centre.x;
		radius = (mWidth >> 1) - padding;

		// The frame's bottom sits 0.7 radius below the centre, clamped to leave padding at the
		// view's bottom. The frame's height sets the sector angle.
		int bottom = (int) (centre.y + Math.ceil(radius * 0.7f));
		if (bottom >= mHeight) {
			bottom = mHeight - padding;
		}

		rect.left = padding;
		rect.top = padding;
		rect.right = rect.left + (radius << 1);
		rect.bottom = bottom;

		// The background ring is inset by half its stroke plus 1 px, so it lies at the outer edge,
		// outside the ticks, which start at padding.
		int tickPadding = (arcStrokeWidth >> 1) + 1;
		arcRect.set(tickPadding + 0.0f, tickPadding + 0f, mWidth - tickPadding,
				mWidth - tickPadding);
		oval.set(tickPadding + 0.0f, tickPadding + 0f, mWidth
				- tickPadding, mWidth - tickPadding);

		computeNickAngle();

		// The centre ring is enlarged by 70 percent: 12 px grows to 12 + 8 = 20 px half-size.
		int indicatorSize = this.indicatorSize
				+ Math.round(this.indicatorSize * 0.7f);

		this.indicatorRect.left = centre.x - indicatorSize;
		this.indicatorRect.top = centre.y - indicatorSize;
		this.indicatorRect.right = centre.x + indicatorSize;
		this.indicatorRect.bottom = centre.y + indicatorSize;

	}

	private void computeNickAngle() {
		double v = radius;
		// When unclamped, rect.height() minus the radius is ceil(0.7 radius), so y is about 45.57
		// degrees. The sector is then about 91.15 degrees, and angleStep is about (360 - 91.15) /
		// 240 = 1.12 degrees.
		double y = Math.acos((rect.height() - v) / v);
		nickAngle = (float) (y * 360 / (Math.PI * 2) * 2);
		angleStep = (360f - nickAngle) / tickCount;
	}

    public float getNickAngle() {
        return nickAngle;
    }

    public Point getCentre() {
        return new Point(centre);
    }

    public void setShowLinePoint(boolean isShowDialIndex) {
        if (showLinePoint != isShowDialIndex) {
            showLinePoint = isShowDialIndex;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundArc(canvas);
        drawTicks(canvas);
        if (showLinePoint) {
            drawPointer(canvas);
        }
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setStrokeWidth(tickStrokeWidth);

        // The tick template is a vertical line at twelve o'clock. It runs inward from the top
        // padding by tickLength.
        int startX = rect.centerX();
        int startY = rect.top;
        int stopY = startY + tickLength;
		float startAngle = nickAngle * 0.5f - 180;
        // Rotating by half the sector minus 180, about -134.4 degrees, moves the template to the
        // left end of the sector.
        canvas.rotate(startAngle, centre.x, centre.y);

		int size = tickCount + 1;
		int progressTick = getProgressTick();

		for (int i = 0; i < size; i++) {
			float angle = 0;
			if (i > 0) {
				// The first tick is drawn unrotated. Each later tick adds angleStep to the
				// accumulated rotation, so the ticks span 360 degrees minus the sector.
				angle = angleStep;
			}
			// Tick 0 stays active even at progress 0.
			if (i <= progressTick) {
                arcPaint.setColor(activeColor);
            } else {
                arcPaint.setColor(inactiveColor);
            }
            canvas.rotate(angle, centre.x, centre.y);
            canvas.drawLine(startX, startY, startX, stopY, arcPaint);

        }
        canvas.restore();
    }

	private int getProgressTick() {
		// A percentage maps to a tick index, for example 37 maps to round(88.8) = 89. Values
		// above 100 exceed tickCount and mark every tick active.
		return Math.round(progress * tickCount / 100f);
	}

	private void drawBackgroundArc(Canvas canvas) {
		canvas.save();
		arcPaint.setColor(0x80ffffff);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(arcStrokeWidth);

		float arcSweepAngle = 2.0f;
		// With a 91.15-degree sector, arcDegree is 89.15. The ring starts at -225.43 and sweeps
		// 270.85, so its gap is centred on the bottom.
		float arcDegree = nickAngle - arcSweepAngle;
		float startAngle = -180 - (90.0f - arcDegree * 0.5f);
		float sweepAngle = 360 - arcDegree;
		canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

		canvas.restore();
	}

	public synchronized void setProgress(int progress) {
		// Negative or unchanged values are ignored.
		if (progress >= 0 && this.progress != progress) {
			this.progress = progress;
			invalidate();
		}
	}

	private void drawPointer(Canvas canvas) {
		canvas.save();
		arcPaint.setStyle(Paint.Style.FILL);
		arcPaint.setStrokeWidth(tickStrokeWidth);

		int centreX = centre.x;
		int centreY = centre.y;
		// Because centreY - radius equals padding, the tip at stopY lies halfPadding inside the
		// inner ends of the ticks.
		int startY = centreY - radius + tickLength;
		int stopY = startY + halfPadding;

		arcPaint.setColor(Color.WHITE);
		float startAngle = nickAngle * 0.5f - 180;
		canvas.rotate(startAngle, centre.x, centre.y);
		int progress = getProgressTick();
		float stepAngle = 0;
		// Rotating by progress tick times angleStep aligns the arrow with the last active tick.
		if (progress > 0) {
			stepAngle = progress * angleStep;
		}
		canvas.rotate(stepAngle, centre.x, centre.y);

		// The path is allocated once and reset on later draws.
		if (arrowPath == null) {
			arrowPath = new Path();
		} else {
			arrowPath.reset();
		}

		// The path runs from the centre up to offset_y, then outlines the head: left wing, tip at
		// stopY, right wing.
		int offset_y = indicatorSize + 3;
		arrowPath.moveTo(centreX, centreY);
		arrowPath.lineTo(centreX, centreY - offset_y);
		arrowPath.lineTo(centreX - arrowHalfWidth, centreY - offset_y
				- arrowHalfWidth);
		arrowPath.lineTo(centreX, stopY);
		arrowPath.lineTo(centreX + arrowHalfWidth, centreY - offset_y
				- arrowHalfWidth);
		arrowPath.lineTo(centreX, centreY - offset_y);
		canvas.drawPath(arrowPath, arcPaint);
		arrowPath.close();

		// The centre ring is drawn after restore, so it is unrotated. The stroke width is saved
		// first and put back afterwards.
		canvas.restore();
		arcPaint.setStyle(Paint.Style.STROKE);
		float strokeWidth = arcPaint.getStrokeWidth();
		arcPaint.setStrokeWidth(indicatorSize);
		canvas.drawArc(indicatorRect, 0, 360, true, arcPaint);
		arcPaint.setStrokeWidth(strokeWidth);
	}

}
