/*
 * Creates tip-row holders for type 0, building the TextView in code instead of inflating a layout,
 * and wraps it in a TextHolder.
 */
package com.mirilio.ui.b.b;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.general.device.DisplayUtils;
import com.lansavik.clean.ui.adapter.ItemViewHolder;
import com.lansavik.clean.ui.adapter.ViewHolderFactory;

class TextAdapter extends ViewHolderFactory {

    public TextAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent) {
        return new TextHolder(this, createView(parent));
    }

    public View createView(ViewGroup parent) {
        // p serves as both the side padding and the height unit: the height is 6 * p, so where p
        // comes out as 16 pixels the row is 96 pixels high. The color 0x8a000000 is black with
        // alpha 0x8a.
        int p = DisplayUtils.dpToPx(8.0F);

        TextView text = new TextView(context);
        text.setPadding(p, 0, p, 0);
        text.setTextSize(14);
        text.setTextColor(0x8a000000);
        text.setHeight(6 * p);
        text.setGravity(Gravity.CENTER_VERTICAL);
        return text;
    }

}
