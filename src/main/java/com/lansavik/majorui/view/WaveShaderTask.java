/*
 * Builds the shader WaveView paints its waves with: one sine period across the view width, filled
 * below the curve in the view's wave colour. computeResult calls createWaveShader. On completion,
 * onPostExecuteWithException hands the result to applyShader, which stores it on the view, sets it
 * on the view's paint and redraws. A run cancelled mid-drawing returns null, and the view keeps
 * its previous shader.
 */
package com.lansavik.majorui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.lansavik.general.async.SimpleTask;

class WaveShaderTask extends SimpleTask {

	final WaveView view;
	
	WaveShaderTask(WaveView view) {
		this.view = view;
	}
	@Override
	protected void onPostExecuteWithException(Object result, Exception e) {
		applyShader((BitmapShader) result, e);
	}
	
	@Override
	protected Object computeResult() {
		return createWaveShader();
	}

	protected BitmapShader createWaveShader() {
		int width = view.getWidth();
		int height = view.getHeight();
		
		// w fits one period into the width: at width 200 it is about 0.0314, so x=200 reaches 2π,
		// and TileMode.REPEAT continues the wave sideways.
		float w = (float) (Math.PI * 2 / width);
		float waveAmplitude = height * view.waveAmplitudeRatio;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		int columnEnd = width + 1;
		int lineBottom = height + 1;
		float offsetY = height * view.waveOffsetRatio;
		paint.setColor(view.waveColor);
		int halfWidth = width >> 1;
		
		for (int i = 0; i < columnEnd; i++) {
			if (isCancelled()) {
				return null;
			}
			float shiftedX = (float) (i + halfWidth);
			float y = (float) (waveAmplitude * Math.sin(w * shiftedX) + offsetY);
			canvas.drawLine(i, y, i, lineBottom, paint);
		}
		
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
		
		
		if (!isCancelled()) {
		}
		
		
		return shader;
	}

	protected void applyShader(BitmapShader shader, Exception e) {
		super.onPostExecuteWithException(shader, e);
		if (shader != null){
			view.shader = shader;
			view.paint.setShader(view.shader);
			view.invalidate();
		}
	}
}
