/*
 * Holds ten per-digit drawables and draws the one matching the selected digit. It reports that
 * drawable's intrinsic size. Bounds go only to the current drawable, so after setDigit a caller
 * must set bounds again before drawing.
 */
package com.mirilio.view.oil;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;

import com.lansavik.mirilio.R;

public class DigitDrawable extends Drawable {
    private Drawable[] digitDrawables;
    private Drawable currentDrawable;
    private int currentIndex;
    private float dimension;
    
    public DigitDrawable(Resources resources) {
        // The position in this array is the digit value that setDigit selects.
        int[] resIds = new int[] { R.drawable.num_0, R.drawable.num_1,
                R.drawable.num_2, R.drawable.num_3, R.drawable.num_4,
                R.drawable.num_5, R.drawable.num_6, R.drawable.num_7,
                R.drawable.num_8, R.drawable.num_9 };
        digitDrawables = new Drawable[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            digitDrawables[i] = ResourcesCompat.getDrawable(resources, resIds[i], null);
        }
        selectDrawable(0);
    }
    
    public void setDigit(int digit) {
        // Values outside 0 to 9, and the digit already selected, are ignored.
        if (digit >= 0 && digit <= 9 && currentIndex != digit) {
            currentIndex = digit;
            selectDrawable(currentIndex);
        }
    }
    
    public void updateSize() {
    	// This is a reference size of 90 sp in pixels from the system display metrics, for example
    	// 270 px at a scaled density of 3. getDimension returns 0 until this is called.
    	dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 90, Resources.getSystem().getDisplayMetrics());
    }
    
    protected void selectDrawable(int index) {
        currentDrawable = digitDrawables[index];
    }
    
    public float getDimension() {
    	return dimension;
    }
    
    @Override
    public void draw(Canvas canvas) {
        if (currentDrawable != null) {
            currentDrawable.draw(canvas);
        }
    }
    
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (currentDrawable != null) {
            currentDrawable.setBounds(left, top, right, bottom);
        }
    }
    
    /**
     * Alpha and colour filters are not applied to the digit images.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
    
    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size follows the selected digit, so it can differ between digits.
        return currentDrawable != null ? currentDrawable.getIntrinsicWidth() : super.getIntrinsicWidth();
    }
    
    @Override
    public int getIntrinsicHeight() {
        return currentDrawable != null ? currentDrawable.getIntrinsicHeight() : super.getIntrinsicHeight();
    }
    
}
