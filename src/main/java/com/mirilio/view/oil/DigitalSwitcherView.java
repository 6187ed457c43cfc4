/*
 * Shows one digit and animates a switch to another by scrolling both digits vertically, one text
 * step apart. processQueue turns a queued value into targetDigit. startAnimation then picks a
 * direction and starts the scroller. computeScroll moves the drawing each frame until the scroller
 * finishes, then commits the target and starts the next queued value. The view's size comes from
 * the bounds of "H" at the current text size.
 */
package com.mirilio.view.oil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lansavik.mirilio.R;

import java.util.LinkedList;

public class DigitalSwitcherView extends View {
	private Paint textPaint;
	private int currentDigit = 0;
	private float textSize = 0, density, scaledDensity;
	/**
	 * This is the distance between the two digits' baselines: 1.5 glyph heights.
	 */
	private int stepHeight;
	private Rect textBounds = new Rect();
	private Rect viewBounds = new Rect();
	private Point center = new Point();
	private int duration = 1000;
	private int targetDigit = 0;
	private int scrollOffset = 0;
	private ScrollerCompat scroller;
	private boolean animating = false;
	/**
	 * -1 scrolls up with the target entering from below. Any other non-zero value scrolls down
	 * with the target entering from above.
	 */
	private int direction = 0;
	private int forcedDirection = 0;

	public DigitalSwitcherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DigitalSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		scroller = ScrollerCompat.create(context, new LinearInterpolator());

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		density = metrics.density;
		scaledDensity = metrics.scaledDensity;

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(getResources().getColor(R.color.color_primary));
		textPaint.measureText("H");
		textPaint.setTextAlign(Paint.Align.CENTER);
		setTextSize(48);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sHeight = MeasureSpec.getSize(heightMeasureSpec);

		String text = String.valueOf("H");
		textPaint.getTextBounds(text, 0, text.length(), textBounds);

		int width = textBounds.width();
		// Twice the glyph height leaves room for the neighbouring digit during a switch; the
		// offered sizes are ignored.
		int height = textBounds.height() << 1;
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			updateLayout();
		}
	}

	private void updateLayout() {
		viewBounds.left = 0;
		viewBounds.top = 0;
		viewBounds.right = getWidth();
		viewBounds.bottom = getHeight();
		center.x = viewBounds.centerX();
		center.y = viewBounds.centerY();
		// A 60 px glyph gives 30 + 60 = 90 px. This matches the gap drawDigits puts between the
		// two digits, so a full scroll lands the target where the current digit was.
		stepHeight = (textBounds.height() >> 1) + textBounds.height();
	}

	@Override
	public void computeScroll() {
		// This runs on each draw. While the scroller runs, it copies the offset and requests
		// another frame.
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrY();
			invalidate();
		} else {
			// Once the scroller finishes, the target becomes current and the next queued value, if
			// any, starts.
			animating = false;
			direction = 0;
			scrollOffset = 0;
			currentDigit = targetDigit;
			processQueue();
		}
	}

	public void setForceDirect(int flag) {
		forcedDirection = flag;
	}

	public void setTextSize(float textSize) {
		if (this.textSize != textSize) {
			this.textSize = textSize;
			// Text size is given in sp and converted with scaledDensity: 48 sp at 3 gives 144 px.
			textPaint.setTextSize(textSize * scaledDensity);
			requestLayout();
			invalidate();
		}
	}

	private LinkedList<Integer> pending = new LinkedList<Integer>();

	private void processQueue() {
		if (!animating) {
			Integer i = pending.poll();
			if (i != null) {
				// A value equal to the digit already shown is skipped by recursing to the next
				// one.
				if (i != currentDigit) {
					targetDigit = i;
					startAnimation();
				} else {
					processQueue();
				}
			}
		}
	}

	private void startAnimation() {
		if (!animating) {
			int offset;
			animating = true;
			if (forcedDirection == 0) {
				// 9 to 0 scrolls up like an increment, and 1 to 0 scrolls down like a decrement.
				// Otherwise a larger target scrolls up and a smaller one scrolls down.
				if (currentDigit == 9 && targetDigit == 0) {
					direction = -1;
					offset = -stepHeight;
				} else if (currentDigit == 1 && targetDigit == 0) {
					direction = 1;
					offset = stepHeight;
				} else if (targetDigit > currentDigit) {
					direction = -1;
					offset = -stepHeight;
				} else {
					direction = 1;
					offset = stepHeight;
				}
			} else {
				direction = forcedDirection;
				offset = (forcedDirection == -1) ? -stepHeight : stepHeight;
			}

			scroller.startScroll(0, 0, 0, offset, duration);
			invalidate();
		}
	}

	public void setDuration(int duration) {
		// Aborting marks the scroller finished, so the next computeScroll completes any running
		// switch at once.
		scroller.abortAnimation();
		this.duration = duration;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!animating) {
			// Placing the baseline half the glyph height below the centre centres the glyph
			// vertically.
			int offset = textBounds.height() >> 1;
			int textX = center.x;
			int textY = offset + center.y;
			canvas.drawText(String.valueOf(currentDigit), textX, textY, textPaint);
		} else {
			drawDigits(canvas);
		}

	}

	private static final int[] digits = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

	private void drawDigits(Canvas canvas) {
		canvas.save();
		canvas.translate(0, scrollOffset);
		int offset = textBounds.height() >> 1;
		int textX = center.x;
		int textY = center.y + offset;
		if (direction == -1) {
			canvas.drawText(String.valueOf(currentDigit), textX, textY, textPaint);
			textY = textY + offset + textBounds.height();
			canvas.drawText(String.valueOf(targetDigit), textX, textY, textPaint);
		} else {
			canvas.drawText(String.valueOf(currentDigit), textX, textY, textPaint);
			textY = textY - offset - textBounds.height();
			canvas.drawText(String.valueOf(targetDigit), textX, textY, textPaint);
		}

		canvas.restore();
	}

}
