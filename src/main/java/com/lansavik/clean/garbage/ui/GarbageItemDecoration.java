/*
 * Spaces rows of a RecyclerView as cards and paints bg_card_item behind each visible child.
 * getItemOffsets gives 8dp left, top and right gaps and a bottom gap only to the last row. With an
 * expandable adapter, row 0 gets no gap.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.clean.garbage.adapter.ExpandableGarbageAdapter;
import com.lansavik.clean.module.R;

public class GarbageItemDecoration extends RecyclerView.ItemDecoration {

    protected Drawable background;
    protected Rect margins = new Rect();
    protected Rect hitRect = new Rect();
    private ExpandableGarbageAdapter expandableAdapter;
    private RecyclerView.Adapter adapter;

    public GarbageItemDecoration(Context context, ExpandableGarbageAdapter expandableAdapter) {
        this.expandableAdapter = expandableAdapter;
        // Converts 8dp to pixels, e.g. density 3 gives 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        margins.left = Math.round(density * 8);
        margins.top = Math.round(density * 8);
        margins.right = margins.left;
        background = ContextCompat.getDrawable(context, R.drawable.bg_card_item);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (expandableAdapter != null) {
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        // The adapter is looked up once and kept. A later adapter swap on the RecyclerView is not
        // seen.
        if (adapter == null) {
            adapter = parent.getAdapter();
        }
        outRect.left = margins.left;
        outRect.top = margins.top;
        outRect.right = margins.right;
        // margins.bottom is never set and stays 0. Only the last row gets a bottom gap, equal to
        // its top gap.
        outRect.bottom = margins.bottom;
        if (adapter != null && (adapter.getItemCount() - 1 == position))
            outRect.bottom = outRect.top;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Anything drawn by onDrawOver is painted first, so it ends up underneath the card
        // backgrounds.
        onDrawOver(c, parent, state);
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View view = parent.getChildAt(i);
            // Uses each child's hit rect, so the backgrounds cover only the child and leave the
            // offset gaps empty.
            view.getHitRect(hitRect);
            background.setBounds(hitRect);
            background.draw(c);
        }
    }

}
