/*
 * Routes clicks to onItemClick with the position kept in the view's tag; setPosition must tag the
 * view first, because onClick casts that tag to Integer.
 */
package com.lansavik.baseui.adapter;

import android.view.View;

public abstract class PositionClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        onItemClick(v, position);
    }

    public abstract void onItemClick(View v, int position);

    public static void setPosition(View view, int position) {
        view.setTag(position);
    }
}
