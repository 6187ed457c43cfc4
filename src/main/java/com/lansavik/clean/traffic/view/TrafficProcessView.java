/*
 * Draws a circular progress ring: a full track circle and, on top of it, a white arc whose sweep
 * is set through setArc. The view forces itself square and insets the arc rectangle by half the
 * stroke width so the stroke stays inside its bounds; that rectangle is recomputed on every draw.
 * One Paint is shared by both drawing steps, and each step sets the paint color just before
 * drawing.
 */
package com.lansavik.clean.traffic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lansavik.clean.traffic.ColorResources;

public class TrafficProcessView extends View {

	private static final int DEFAULT_STROKE_DP = 3;

	private RectF arcBounds = new RectF();

	private Paint arcPaint;

	private float arcSweep;

	private float density;

	private int strokeWidth;
	
	private boolean needsRedraw = true;
	
	/**
	 * Cached view size, refreshed by updateArcBounds on layout changes and on each draw.
	 */
	private int viewWidth;
	
	private int viewHeight;

	public TrafficProcessView(Context context) {
		super(context);
		initPaint(context, null);

	}

	public TrafficProcessView(Context context, AttributeSet attr) {
		super(context, attr);
		initPaint(context, attr);
	}

	public TrafficProcessView(Context context, AttributeSet attr, int style) {
		super(context, attr, style);
		initPaint(context, attr);
	}

	public void initPaint(Context context, AttributeSet attr) {

		this.density = getResources().getDisplayMetrics().density;
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setColor(getResources().getColor(ColorResources.color_primary));
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setAntiAlias(true);
		// The 3 dp stroke is converted to whole pixels, e.g. density 2.0 gives 6 px and density
		// 1.5 gives 4 px after truncation.
		strokeWidth = (int) (DEFAULT_STROKE_DP * this.density);
		arcPaint.setStrokeWidth(strokeWidth);
		
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Both dimensions are forced to the smaller offered size with EXACTLY mode, so a 300x200
		// offer yields a 200x200 square.
		int size = Math.min(viewWidth, viewHeight);
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(size,MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(size,MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			updateArcBounds();
			needsRedraw = true;
		}
	}

	public void updateArcBounds() {
		viewWidth = getWidth();
		viewHeight = getHeight();
		// Half the stroke, rounded up, keeps the stroke drawn on the rectangle edge inside the
		// view: a 6 px stroke in a 200 px view gives a rectangle from 3 to 197, and a 5 px stroke
		// gives an inset of 3.
		float halfStrokeWidth = (float) Math.ceil(strokeWidth * 0.5f);
		arcBounds.left = 0.0f + halfStrokeWidth;
		arcBounds.top = 0.0f + halfStrokeWidth;
		arcBounds.right = viewWidth - halfStrokeWidth;
		arcBounds.bottom = viewHeight - halfStrokeWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		needsRedraw = false;
		updateArcBounds();
		drawTrackCircle(canvas);
		drawProgressArc(canvas);
	}

	private void drawProgressArc(Canvas canvas) {
		canvas.save();
		arcPaint.setColor(getResources().getColor(ColorResources.white));
		// Canvas angles run clockwise from 3 o'clock, so a start of -214 degrees equals 146
		// degrees, to the lower left; the arc then sweeps arcSweep degrees clockwise.
		canvas.drawArc(arcBounds, -214f, arcSweep, false, arcPaint);
		canvas.restore();
	}

	public void setArc(float arc) {
		// A negative value is ignored and the previous sweep is kept; the view is invalidated in
		// every case, even when nothing changed.
		if (this.arcSweep != arc) {
			if (arc >= 0) {
				this.arcSweep = arc;
			}
		}
		needsRedraw = true;
		invalidate();

	}

	public void setPaintColor(int color) {
		arcPaint.setColor(color);
	}

	private void drawTrackCircle(Canvas canvas) {
		canvas.save();
		arcPaint.setColor(getResources().getColor(ColorResources.traffic_inner_color));
		canvas.drawArc(arcBounds, 0, 360, false, arcPaint);
		canvas.restore();
	}
}
