/*
 * Displays a number from 0 to 999 as a row of digit images without leading zeros. setNumber splits
 * the value into a three-slot, right-aligned digit array. The text size scales a digit image into
 * one cell rectangle. onMeasure allows one cell per shown digit, and onDraw stamps the shared
 * DigitDrawable into each cell.
 */
package com.mirilio.view.oil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lansavik.mirilio.R;

public class DigitalView extends View {
    private float rawTextSize;
    private DigitDrawable digitDrawable;
    private int number;
    /**
     * Slots are right-aligned, and -1 marks an empty leading slot.
     */
    private int[] digits = {-1, -1, -1};
    private int digitCount = 0;
    private Rect bounds = new Rect();
    
    public DigitalView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DigitalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DigitalView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DigitalView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }
    
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources res = getResources();
        digitDrawable = new DigitDrawable(res);
        digitDrawable.updateSize();
        
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DigitalView, defStyleAttr, 0);
        // Attribute 0 is the number. Attribute 1 is the text size in pixels, 20 if unset.
        int number = array.getInt(0, 0);
        float textSize = array.getDimensionPixelSize(1, 20);
        array.recycle();
        setRawTextSize(textSize);
        setNumber(number);
        // setNumber(0) does nothing because number already starts at 0, so the digits are filled
        // here explicitly.
        updateDigits();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are ignored: width is one cell per shown digit, so 3 cells of 75 px give 225.
        int w = digitCount * bounds.width();
        int h = bounds.height() ;
        setMeasuredDimension(w, h);
    }

    public void setTextSize(float textSize) {
        applyTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
    
    public void applyTextSize(int unit, float textSize) {
    	Context c = getContext();
    	Resources r = c == null ? Resources.getSystem() : c.getResources();
    	setRawTextSize(TypedValue.applyDimension(unit, textSize, r.getDisplayMetrics()));
    }
    
    private void setRawTextSize(float rawTextSize) {
    	if (this.rawTextSize != rawTextSize) {
    		this.rawTextSize = rawTextSize;
    		updateBounds();
    		onRawTextSizeChanged();
    		requestLayout();
    		invalidate();
    	}
    }
    
    /**
     * This is a hook for subclasses, called after the cell bounds change and before relayout.
     */
    protected void onRawTextSizeChanged() {
    	
    }
    
    private void updateBounds() {
        int w = digitDrawable.getIntrinsicWidth();
        int h = digitDrawable.getIntrinsicHeight();
        // The selected digit's intrinsic size is scaled by text size over the 90 sp reference. For
        // example, 135 / 270 = 0.5 turns 150 x 240 into 75 x 120. One cell size serves every
        // digit.
        float scale = rawTextSize / digitDrawable.getDimension();
        w = Math.round(w * scale);
        h = Math.round(h * scale);
        bounds.set(0, 0, w, h);
    }

    public int getNumber() {
        return number;
    }
    
    public void setNumber(int number) {
        // Only 0 to 999 fit the three slots; other or unchanged values are ignored.
        if (number >= 0 && number <= 999 && this.number != number) {
            this.number = number;
            updateDigits();
            requestLayout();
            invalidate();
        }
    }
    
    private void updateDigits() {
        int n = this.number;
        if (n == 0) {
            digits[0] = -1;
            digits[1] = -1;
            // 最后一位显示 0
            digits[2] = 0;
            digitCount = 1;
        } else {
            digitCount = 0;
            int idx;
            // For 47, slot 2 gets 7 and slot 1 gets 4. Then n is 0, so slot 0 gets -1, giving {-1,
            // 4, 7} with digitCount 2.
            for (int i = digits.length - 1; i >= 0; i--) {
                if (n != 0) {
                    ++digitCount;
                    idx = digits.length - digitCount;
                    digits[idx] = n % 10;
                    n = n / 10;
                } else {
                    digits[i] = -1;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int pos = 0;
        int d;
        int lastIdx = digits.length - 1;
        for (int i = 0; i < digits.length; i++) {
            d = digits[i];
            // Leading empty slots are skipped. Once a digit is drawn, pos is positive, so inner
            // zeros still draw: 105 draws all three digits. The last slot always draws, which is
            // how 0 appears.
            if (d > 0 || pos > 0 || i == lastIdx) {
                digitDrawable.setDigit(d);
                // Bounds are set after setDigit because DigitDrawable forwards them only to the
                // currently selected image.
                digitDrawable.setBounds(bounds);
                
                canvas.save();
                int dx = bounds.width() * pos;
                canvas.translate(dx, 0);
                digitDrawable.draw(canvas);
                canvas.restore();
                
                ++pos;
            }
        }
    }
}
