/*
 * Horizontal progress bar drawn by hand: a reached bar from the left edge to the progress point,
 * an optional percentage label just after it, and an unreached bar over the rest of the width.
 * Styling comes from XML attributes with density-based defaults and is turned into three Paint
 * objects by initPaints. Each setter updates both the field and its paint before calling
 * invalidate. setMax and setProgress ignore out-of-range values, and the save and restore methods
 * round-trip colors, sizes, max and progress through a Bundle that nests the View's own state.
 */
package com.cyroza.engine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.cyroza.avllibrary.R;

public class NumberProgressBar extends View {

	/**
	 * For save and restore instance of progressbar.
	 */
	private static final String INSTANCE_STATE = "saved_instance";
	/**
	 * Keys for the styling and progress values saved next to the View's own state.
	 */
	private static final String INSTANCE_TEXT_COLOR = "text_color";
	private static final String INSTANCE_TEXT_SIZE = "text_size";
	private static final String INSTANCE_REACHED_BAR_HEIGHT = "reached_bar_height";
	private static final String INSTANCE_UNREACHED_BAR_HEIGHT = "unreached_bar_height";
	private static final String INSTANCE_REACHED_BAR_COLOR = "reached_bar_color";
	private static final String INSTANCE_UNREACHED_BAR_COLOR = "unreached_bar_color";
	private static final String INSTANCE_MAX = "max";
	private static final String INSTANCE_PROGRESS = "progress";
	private int reachedBarColor;
	private int unreachedBarColor;
	private int textColor;
	private float textSize;
	private float reachedBarHeight;
	private float unreachedBarHeight;
	/**
	 * Gap in pixels between the end of the reached bar, the text and the start of the unreached
	 * bar.
	 */
	private float textOffset;
	
	private Paint reachedPaint;
	private Paint unreachedPaint;
	private Paint textPaint;

	/**
	 * Always positive, because setMax ignores values of zero or less.
	 */
	private int max = 100;
	/**
	 * Kept within 0..max by setProgress.
	 */
	private int progress = 0;

	/**
	 * Recomputed on every onDraw while the text is shown.
	 */
	private String progressText;
	private float textWidth;
	private float textX, textY;

	private final int defaultTextColor = Color.rgb(66, 145, 241);
	private final int defaultReachedColor = Color.rgb(66, 145, 241);
	private final int defaultUnreachedColor = Color.rgb(204, 204, 204);
	/**
	 * Reused by every draw instead of allocating new rectangles.
	 */
	private RectF unreachedRect = new RectF(0, 0, 0, 0);
	private RectF reachedRect = new RectF(0, 0, 0, 0);

	/**
	 * Set on each draw: progress 0 with visible text skips the reached bar, and a label that
	 * leaves no room skips the unreached bar.
	 */
	private boolean drawReached = true;
	private boolean drawUnreached = true;
	private boolean textVisible = true;

	/**
	 * These initializers run after super() and before the constructor body, so the constructor can
	 * use them as attribute defaults.
	 */
	private final float defaultReachedBarHeight = dpToPx(1.5f);
	private final float defaultUnreachedBarHeight = dpToPx(1.0f);
	/**
	 * 10 sp; scaledDensity also follows the user's font scale.
	 */
	private final float defaultTextSize = getResources().getDisplayMetrics().scaledDensity * 10;
	private final float defaultTextOffset = dpToPx(3.0f);

	public NumberProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.numberProgressBarStyle);
	}
	
	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyle, 0);
		reachedBarColor = attributes.getColor(R.styleable.NumberProgressBar_progress_reached_color, defaultReachedColor);
		unreachedBarColor = attributes.getColor(R.styleable.NumberProgressBar_progress_unreached_color, defaultUnreachedColor);
		textColor = attributes.getColor(R.styleable.NumberProgressBar_progress_text_color, defaultTextColor);
		textSize = attributes.getDimension(R.styleable.NumberProgressBar_progress_text_size, defaultTextSize);

		reachedBarHeight = attributes.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, defaultReachedBarHeight);
		unreachedBarHeight = attributes.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, defaultUnreachedBarHeight);
		textOffset = attributes.getDimension(R.styleable.NumberProgressBar_progress_text_offset, defaultTextOffset);

		// Any nonzero XML value hides the text; only 0 keeps it, which matches
		// ProgressTextVisibility.SHOW.
		int textVisible = attributes.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0);
		if (textVisible != 0) {
			this.textVisible = false;
		}

		// Max is applied first, so progress from XML is checked against the XML max.
		setMax(attributes.getInt(R.styleable.NumberProgressBar_max, 100));
		// An XML progress above max or below 0 is ignored, leaving progress at 0.
		setProgress(attributes.getInt(R.styleable.NumberProgressBar_progress, 0));

		// Recycled before initPaints, which reads only the fields already filled in.
		attributes.recycle();

		initPaints();
	}
	
	/**
	 * convert dp to its equivalent px
	 */
	private float dpToPx(float dp) {
		// Adds half a pixel after scaling, so 1.5 dp at density 2.0 gives 3.5 px; the result stays
		// a float.
		return dp * getResources().getDisplayMetrics().density + 0.5f;
	}

	/**
	 * 测量
	 */
	private int measureSize(int measureSpec, boolean isWidth) {
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// Padding is added only in the paths that are not EXACTLY; an exact spec is used as given.
		int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
			result += padding;
			// Under AT_MOST the width takes the larger of content and offered size, while the
			// height takes the smaller; content 20 with 100 offered gives width 100 but height 20.
			if (mode == MeasureSpec.AT_MOST) {
				if (isWidth) {
					result = Math.max(result, size);
				} else {
					result = Math.min(result, size);
				}
			}
		}
		return result;
	}
	
	private void initPaints(){
		reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		reachedPaint.setColor(reachedBarColor);
		
		unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unreachedPaint.setColor(unreachedBarColor);
		
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
	}
	
	/**
	 * @return the max progress of the NumberProgressBar
	 */
	public int getMax() {
		return max;
	}

	/**
	 * @return current progress of the NumberProgressBar
	 */
	public int getProgress()
	{
		return progress;
	}
	
	public float getProgressTextSize()
	{
		return textSize;
	}
	
	public int getReachedBarColor()
	{
		return reachedBarColor;
	}

	public float getReachedBarHeight()
	{
		return reachedBarHeight;
	}
	
	@Override
	protected int getSuggestedMinimumHeight()
	{	
		// The largest of the text size and the two bar heights, each truncated to int.
		return Math.max((int)textSize, Math.max((int)reachedBarHeight, (int)unreachedBarHeight));
	}
	
	@Override
	protected int getSuggestedMinimumWidth()
	{
		return (int)textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public int getUnreachedBarColor() {
		return unreachedBarColor;
	}

	public float getUnreachedBarHeight() {
		return unreachedBarHeight;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (textVisible) {
			// Integer percentage truncated toward zero; progress 37 of max 200 gives 3700 / 200 =
			// 18, shown as 18%.
			progressText = String.format("%d%%", getProgress() * 100 / getMax());

			// Measure the progress text
			textWidth = textPaint.measureText(progressText);
			
			// At 0 there is no reached bar and the text starts at the left padding.
			if (getProgress() == 0) {
				drawReached = false;
				textX = getPaddingLeft();
			} else {
				drawReached = true;
				reachedRect.left = getPaddingLeft();
				reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
				// The bar ends one textOffset before the progress point. With width 300, padding
				// 10 on each side, max 100, progress 50 and offset 4: 280 / 100 * 50 - 4 + 10 =
				// 146, and the text starts at 150.
				reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() - textOffset
				+ getPaddingLeft();
				reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;
				
				textX = reachedRect.right + textOffset;
			}

			// Centres the text vertically: ascent is negative, so subtracting half of descent plus
			// ascent puts the baseline half the glyph height below the middle.
			textY = (int)((getHeight() / 2.0f) - ((textPaint.descent() + textPaint.ascent()) / 2.0f));

			// A label that would pass the right padding is pinned there, and the reached bar is
			// shortened to end one offset before it.
			if ((textX + textWidth) >= getWidth() - getPaddingRight()) {
				textX = getWidth() - getPaddingRight() - textWidth;
				reachedRect.right = textX - textOffset;
			}

			float unreachedLength = textX + textWidth + textOffset;
			
			// When no room is left after the label, no unreached bar is drawn.
			if (unreachedLength >= getWidth() - getPaddingRight()) {
				drawUnreached = false;
			} else {
				drawUnreached = true;
				unreachedRect.left = unreachedLength;
				unreachedRect.right = getWidth() - getPaddingRight();
				unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
				unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
			}
		} else {
			// Without text, both bars always draw and meet exactly at the progress point with no
			// offset gap.
			drawReached = true;
			drawUnreached = true;
			reachedRect.left = getPaddingLeft();
			reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
			reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() + getPaddingLeft();
			reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;

			unreachedRect.left = reachedRect.right;
			unreachedRect.right = getWidth() - getPaddingRight();
			unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
			unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
		}

		// Draw reached bar
		if (drawReached) {
			canvas.drawRect(reachedRect, reachedPaint);
		}
		
		// Draw unreached bar
		if (drawUnreached) {
			canvas.drawRect(unreachedRect, unreachedPaint);
		}
		
		// Draw progress text
		if (textVisible) {
			canvas.drawText(progressText, textX, textY, textPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(measureSize(widthMeasureSpec, true), measureSize(heightMeasureSpec, false));
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle)state;
			textColor = bundle.getInt(INSTANCE_TEXT_COLOR);
			textSize = bundle.getFloat(INSTANCE_TEXT_SIZE);
			reachedBarHeight = bundle.getFloat(INSTANCE_REACHED_BAR_HEIGHT);
			unreachedBarHeight = bundle.getFloat(INSTANCE_UNREACHED_BAR_HEIGHT);
			reachedBarColor = bundle.getInt(INSTANCE_REACHED_BAR_COLOR);
			unreachedBarColor = bundle.getInt(INSTANCE_UNREACHED_BAR_COLOR);
			// Paints are rebuilt because they still hold the colors and text size from before the
			// restore.
			initPaints();
			// Max is restored before progress, so the saved progress is checked against the saved
			// max rather than the current one.
			setMax(bundle.getInt(INSTANCE_MAX));
			setProgress(bundle.getInt(INSTANCE_PROGRESS));
			
			// The View's own state was nested under INSTANCE_STATE when it was saved.
			super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
			return;
		}
		// A state that is not a Bundle is passed to View unchanged.
		super.onRestoreInstanceState(state);
	}
	
	@Override
	protected Parcelable onSaveInstanceState()
	{
		final Bundle bundle = new Bundle();
		bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
		bundle.putInt(INSTANCE_TEXT_COLOR, getTextColor());
		bundle.putFloat(INSTANCE_TEXT_SIZE, getProgressTextSize());
		bundle.putFloat(INSTANCE_REACHED_BAR_HEIGHT, getReachedBarHeight());
		bundle.putFloat(INSTANCE_UNREACHED_BAR_HEIGHT, getUnreachedBarHeight());
		bundle.putInt(INSTANCE_REACHED_BAR_COLOR, getReachedBarColor());
		bundle.putInt(INSTANCE_UNREACHED_BAR_COLOR, getUnreachedBarColor());
		bundle.putInt(INSTANCE_MAX, getMax());
		bundle.putInt(INSTANCE_PROGRESS, getProgress());
		return bundle;
	}

	public void setMax(int maxProgress)
	{
		// Zero or negative values are ignored without error, and the current progress is not
		// adjusted.
		if (maxProgress > 0) {
			max = maxProgress;
			invalidate();
		}
	}

	public void setProgress(int progress)
	{
		// Values outside 0..max are ignored; 150 with max 100 leaves progress unchanged.
		if (progress <= getMax() && progress >= 0) {
			this.progress = progress;
			invalidate();
		}
	}

	public void setProgressTextColor(int textColor)
	{
		this.textColor = textColor;
		textPaint.setColor(this.textColor);
		invalidate();
	}

	public void setProgressTextSize(float textSize)
	{
		this.textSize = textSize;
		textPaint.setTextSize(this.textSize);
		invalidate();
	}

	public void setProgressTextVisibility(int visibility) {
		// Any value other than SHOW hides the text.
		if (visibility == ProgressTextVisibility.SHOW) {
			textVisible = true;
		} else {
			textVisible = false;
		}
		invalidate();
	}
	
	public void setReachedBarColor(int barColor)
	{
		this.reachedBarColor = barColor;
		reachedPaint.setColor(this.reachedBarColor);
		invalidate();
	}

	public void setUnreachedBarColor(int barColor)
	{
		this.unreachedBarColor = barColor;
		unreachedPaint.setColor(this.unreachedBarColor);
		invalidate();
	}

	/**
	 * Values of setProgressTextVisibility; SHOW matches the XML value 0.
	 */
	public static final class ProgressTextVisibility {
		public static final int SHOW = 0;

		private ProgressTextVisibility() {
		}
	}
}
