/*
 * Adds spacing around RecyclerView items. Rows of any view type other than 3 get the padding on
 * the left, top and right. Grid items of type 3 split the horizontal gaps across three columns so
 * that every column gets equal gaps.
 */
package com.mirilio.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.mirilio.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 means the pixel size is not read yet; it is loaded from resources once, on the first
     * call.
     */
    private int spacing = -1;
    private int spanCount = 3;

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {

        if (spacing == -1) {
            spacing = view.getResources().getDimensionPixelOffset(R.dimen.view_padding);
        }

        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        int type = vh.getItemViewType();
        int position = vh.getAdapterPosition();

        if (type == 3) {// it is grid type
            // Grid items come after positions 0 and 1, so subtracting 2 puts the first of them in
            // column 0.
            position -= 2;

            int column = position % spanCount;

            switch (position % spanCount) {
                case 0:
                    outRect.set(spacing, spacing, 0, 0);
                    break;

                case 1:
                    outRect.set(spacing, spacing, spacing, 0);
                    break;

                case 2:
                    outRect.set(0, spacing, spacing, 0);
                    break;

                default:
                    break;
            }

            // These replace the left and right sides set by the switch and split the spacing s so
            // every gap is equal. With s = 12, column 0 gets left 12 and right 4, column 1 gets 8
            // and 8, and column 2 gets 4 and 12.
            outRect.left = Math.round(spacing - (float) (spacing * column) / spanCount);
            outRect.right = Math.round((float) (spacing * (column + 1)) / spanCount);
        } else { // 默认都占满一行 1,2
            outRect.set(spacing, spacing, spacing, 0);
        }
    }

}
