/*
 * Draws layered waves inside a rectangle or a circle, with their resting line raised by
 * waterLevelRatio. The wave image is a BitmapShader built by WaveShaderTask. A task starts on each
 * size change, and on attach when no shader exists yet; each start cancels the running task, and
 * detaching cancels it too. onDraw reuses that one shader for every WaveParams entry, setting a
 * local matrix from the entry's scales and offset before drawing.
 */
package com.lansavik.majorui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lansavik.general.async.TaskUtils;

public class WaveView extends View {

	Paint paint;
	int waveColor = 0x37FFFFFF;
	private Matrix matrix;

	/**
	 * Set only by WaveShaderTask.applyShader; while it is null, onDraw draws nothing.
	 */
	Shader shader;

	/**
	 * 多段波浪的参数列表
	 */
	private WaveParams[] waves;
	/**
	 * 水位高度<b>比例</b>
	 */
	private float waterLevelRatio;
	/**
	 * 波宽比
	 */
	private float waveWidthScale = 1;

	/**
	 * 振幅比，对应波高=height*waveAmplitudeRatio
	 */
	float waveAmplitudeRatio = 0.33f;
	/**
	 * 波起始偏移比例
	 */
	float waveOffsetRatio = 0.5f;

	private WaveListener2 waveListener = new WaveListener(this);

	private Rect bounds = new Rect();

	/**
	 * 1 fills the bounds rectangle; any other value draws a circle, half the width in radius, at
	 * the centre.
	 */
	private int containerType = 1;

	private WaveShaderTask shaderTask;

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		matrix = new Matrix();

		// Only in edit mode is a default wave installed here; otherwise nothing draws until
		// setWaves is called.
		if (isInEditMode()) {
			ensureDefaultWave();
		}
	}

	public void ensureDefaultWave() {
		if (waves == null || waves.length == 0) {
			WaveParams[] defaults = new WaveParams[] { createDefaultWave() };
			setWaves(defaults);
		}
	}

	public static WaveParams createDefaultWave() {
		return new WaveParams(1, 0.35f, 0);
	}

	public void setWaves(WaveParams[] waves) {
		// Compares references, so passing the same array again neither reassigns listeners nor
		// redraws, even if its entries changed.
		if (this.waves != waves) {
			this.waves = waves;

			if (waves != null) {
				for (int i = 0; i < waves.length; i++) {
					waves[i].listener = waveListener;
				}
			}

			invalidate();
		}
	}

	public void setContainerType(int newType) {
		if (containerType != newType) {
			containerType = newType;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = getWidth();
		int height = getHeight();

		bounds.set(0, 0, width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		restartWaveShader();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (shader == null && getWidth() > 0 && getHeight() > 0) {
			restartWaveShader();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		TaskUtils.cancelIfActive(shaderTask);
	}

	/**
	 * waveColor is read only when WaveShaderTask builds the bitmap, so a new colour shows after
	 * the next shader rebuild, not immediately.
	 */
	public void setWaveColor(int fillColor) {
		this.waveColor = fillColor;
	}

	private void restartWaveShader() {
		// Cancelling first makes a task still drawing for the old size stop at its next
		// isCancelled check.
		TaskUtils.cancelIfActive(shaderTask);
		shaderTask = new WaveShaderTask(this);
		shaderTask.execute();
	}

	public void setWaterLevelRatio(float ratio) {
		if (waterLevelRatio != ratio) {
			waterLevelRatio = ratio;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float offset = waveOffsetRatio;
		float offsetY = bounds.height() * offset;

		if (waterLevelRatio > 0 && waves != null && waves.length > 0
				&& shader != null) {
			for (int x = 0; x < waves.length; x++) {
				WaveParams wave = waves[x];
				// Scales about (0, offsetY), the resting line in the bitmap; heights are divided
				// by 5, so heightScale 5 keeps the drawn height.
				matrix.setScale(wave.widthScale / waveWidthScale, wave.heightScale / 5, 0,
						offsetY);

				// With height 100 and level 0.8 the shift is (0.5-0.8)*100=-30, moving the line
				// from y=50 up to y=20, so a higher level raises the wave.
				matrix.postTranslate(wave.offsetRatio * bounds.width(), (waveOffsetRatio - waterLevelRatio)
						* bounds.height());
				shader.setLocalMatrix(matrix);

				if (containerType == 1) {
					canvas.drawRect(bounds, paint);
				} else {
					canvas.drawCircle(bounds.centerX(), bounds.centerY(),
							bounds.width() / 2.0F, paint);
				}
			}
		}
	}
}
