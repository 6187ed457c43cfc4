/*
 * An item decoration for the deep-detail RecyclerView. It adds spacing around grid cells of view
 * type 3 and a gap under collapsed items of view type 1. It also draws a one-pixel translucent
 * line under one type 1 child. The horizontal spacing of a grid cell depends on its column, which
 * is worked out from the GridSLM layout params of its section. mHitRect and mDividerPaint are
 * reused on every draw so no objects are allocated per frame.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.clean.recyclerlayout.GridSLM;
import com.lansavik.general.device.DisplayUtils;

/**
 * interval
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public GridSpacingDecoration() {
        super();
        mDividerPaint = new Paint();
        mDividerPaint.setStyle(Paint.Style.FILL);
        // The color is ARGB black with a low alpha, so the line is a faint translucent gray.
        mDividerPaint.setColor(0x1f_000000);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int n = parent.getChildCount(); // child views
        int expanded;
        int it;
        RecyclerView.ViewHolder holder;
        View child;

        // Children are walked from last to first, and the loop breaks at the first type 1 view, so
        // only the last type 1 child in child order gets the line.
        for (it = n - 1; it >= 0; --it) {
            child = parent.getChildAt(it);
            holder = parent.getChildViewHolder(child);

            expanded = holder.getItemViewType();

            if (expanded == 1) {
                child.getHitRect(mHitRect);
                // The child's bounds are reduced to a one-pixel strip just below its bottom edge.
                mHitRect.top = mHitRect.bottom;
                mHitRect.bottom = mHitRect.top + 1;
                c.drawRect(mHitRect, mDividerPaint);
                break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        DeepViewHolder holder = (DeepViewHolder) parent.getChildViewHolder(view);
        // 2dp converted to pixels; it is converted again on every call.
        int spacing = DisplayUtils.dpToPx(2f);
        outRect.set(0, 0, 0, 0);
        if (holder.getItemViewType() == 1) {
            // Only a type 1 item whose expand indicator is unchecked gets a bottom gap, 4dp (twice
            // the spacing). The height is stored the first time it is needed.
            if (!holder.expandIndicator.isChecked()) {
                if (mDividerHeight == 0) {
                    mDividerHeight = 2 * spacing;
                }
                outRect.bottom = mDividerHeight;
            }
        } else if (holder.getItemViewType() == 3) {
            // Grid cells get 2dp above and below.
            outRect.top = spacing;
            outRect.bottom = spacing;
            GridSLM.LayoutParams position1 = (GridSLM.LayoutParams) view.getLayoutParams();
            int lastGroupFirstPosition = position1.getFirstPosition();
            // With getFirstPosition() = 10 and getNumColumns() = 3, position 14 gives (14 − 10) % 3 = 1.
            int column = (holder.getLayoutPosition() - lastGroupFirstPosition)
                    % position1.getNumColumns();
            // Column 0 gets left spacing only, column 1 gets right spacing only, and every other
            // column gets both. With three columns, the middle-right column 2 is padded on both
            // sides.
            if (column == 1) {
                outRect.right = spacing;
            } else if (column == 0) {
                outRect.left = spacing;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }
        }
    }

    private int mDividerHeight = 0;
    private Rect mHitRect = new Rect();
    private Paint mDividerPaint;
}
