/*
 * Draws a stadium-shaped outline (a rectangle with half-circle ends) stroked with a sweep gradient
 * that turns around the drawable's centre. onBoundsChange rebuilds the gradient and the path when
 * the size changes, and until that has happened draw paints nothing. start runs an endless linear
 * animator from 0 to 360 degrees every 2 seconds; each update stores the angle and invalidates,
 * and draw applies it to the shader's local matrix, so only the colours move while the path stays
 * fixed.
 */
package com.lansavik.clean.module.floatview.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;
import com.lansavik.general.device.DisplayUtils;

public class RotatingArcDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

	private int viewHeight = 0;
	private int viewWidth = 0;
	/**
	 * Bounds inset by half the stroke width from (0,0), so the outer edge of the stroke stays
	 * inside the drawable; the path is built from this rectangle.
	 */
	private Rect bounds = new Rect();
	private ValueAnimator animator;
	private int strokeWidth = DisplayUtils.dpToPx(2.0f);
	private Shader sweepShader;
	private Path arcPath;
	private Matrix matrix = new Matrix();
	private Paint paint = new Paint();
	private float rotation;
	
	public RotatingArcDrawable(Context context) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(Color.RED);
		
		animator = ValueAnimator.ofFloat(0f, 360f);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(-1);
		animator.setDuration(2000L);
		animator.addUpdateListener(this);
	}
	
	private void updateShader() {
		sweepShader = new SweepGradient(viewWidth / 2, viewHeight / 2, 
				new int[]{0xff2196f3, 0xff4eabf5, 0xffd2eafd, 0xffffffff}, 
				new float[]{0f, 0.25f, 0.5f, 1.0f});
		paint.setShader(sweepShader);
	}
	
	/**
	 * Builds the outline with end radius r equal to half the inset height. Example: inset bounds
	 * (2,2,98,38) give r = 18, a top edge from (20,2) to (80,2), a right half-circle on the oval
	 * (62,2,98,38) from top to bottom, the bottom edge back to (20,38), and a left half-circle
	 * that ends at the start point.
	 */
	private void updatePath() {
		int width = bounds.width();
		int height = bounds.height();
		int r = height / 2;
		if (arcPath == null) {
			arcPath = new Path();
		} else {
			arcPath.reset();
		}
		arcPath.moveTo(bounds.left + r, bounds.top); 
		arcPath.lineTo(bounds.right - r, bounds.top);
		RectF oval = new RectF(bounds.right - height, bounds.top, bounds.right, bounds.bottom);
		arcPath.arcTo(oval, -90, 180, false); 
		arcPath.lineTo(bounds.left + r, bounds.bottom);
		oval = new RectF(bounds.left, bounds.top, bounds.left + height, bounds.bottom);
		arcPath.arcTo(oval, 90, 180, false);
	}
	
	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		if (bounds == null) {
			return;
		}
		int width = bounds.height();
		int height = bounds.width();
		// Only a real size change rebuilds; both sizes start at 0, so empty bounds never create
		// the shader or path.
		if (width != viewHeight || height != viewWidth) {
			viewHeight = width;
			viewWidth = height;
			int stroke = strokeWidth / 2;
			this.bounds.set(stroke, stroke, viewWidth - stroke, viewHeight - stroke);
			updateShader();
			updatePath();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (sweepShader == null || arcPath == null) {
			return;
		}
		matrix.reset();
		matrix.preRotate(rotation, viewWidth / 2, viewHeight / 2);
		sweepShader.setLocalMatrix(matrix);
		canvas.drawPath(arcPath, paint);
	}

	@Override
	public void setAlpha(int alpha) { }

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		rotation = (Float) animation.getAnimatedValue();
		invalidateSelf();
	}
	
	public void start() {
		animator.start();
	}
	
	public void stop() {
		animator.cancel();
	}

}
