/*
 * Gives every item in a RecyclerView the same insets taken from one Rect. A single gap pads all
 * four sides, so two stacked items with gap 8 end up 16 apart. The Rect constructor keeps the
 * caller's object, so later edits to it change later layouts.
 */
package com.lansavik.baseui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private Rect padding;

    public SpacingItemDecoration(int gap) {
        this.padding = new Rect(gap, gap, gap, gap);
    }

    public SpacingItemDecoration(Rect padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = padding.top;
        outRect.left = padding.left;
        outRect.right = padding.right;
        outRect.bottom = padding.bottom;
    }
}
