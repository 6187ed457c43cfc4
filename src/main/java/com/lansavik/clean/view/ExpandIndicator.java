/*
 * Image view that switches between a plus and a minus icon to show a collapsed or expanded state.
 */
package com.lansavik.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lansavik.clean.module.ids2.IconRes;

public class ExpandIndicator extends ImageView {
    private int[] iconResIds;

    public ExpandIndicator(Context context) {
        super(context);
        initIcons(context, null);
    }

    public ExpandIndicator(Context context, AttributeSet attr) {
        super(context, attr);
        initIcons(context, attr);
    }

    public ExpandIndicator(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initIcons(context, attr);
    }

    private void initIcons(Context context, AttributeSet attr) {
        // Index 0 is the plus icon and 1 the minus icon; showPlus and showMinus depend on this
        // order.
        iconResIds = new int[] { IconRes.plus, IconRes.minus };
    }

    public void showMinus() {
        setImageResource(iconResIds[1]);
    }

    public void showPlus() {
        setImageResource(iconResIds[0]);
    }

    /**
     * Expanded shows minus, collapsed shows plus; the constructors set no image of their own.
     */
    public void setIndicatorState(boolean isExpand) {
        if (isExpand) {
            showMinus();
        } else {
            showPlus();
        }
    }
}
