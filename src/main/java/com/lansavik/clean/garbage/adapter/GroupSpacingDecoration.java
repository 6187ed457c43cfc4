/*
 * Adds vertical space around group rows of a GarbageTreeAdapter. A group gets view_padding above
 * it and also below it unless the next row is another group, and every other row gets no offsets.
 */
package com.lansavik.clean.garbage.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.clean.module.garbage.R;

/**
 * 分组之间设置间距。
 */
public class GroupSpacingDecoration extends RecyclerView.ItemDecoration {
    private GarbageTreeAdapter adapter;
    private int padding;
    public GroupSpacingDecoration(GarbageTreeAdapter a) {
        adapter = a;
        padding = adapter.context.getResources().getDimensionPixelSize(R.dimen.view_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != parent.NO_POSITION) {
    		int viewType = adapter.getItemViewType(position);
            if (viewType == 0) {
                // Example: a group followed by a child gets padding on both sides, while two
                // adjacent groups are separated only by the second one's top padding.
                int type1 = adapter.getItemViewType(position + 1);
                int bottom = 0;
                if (type1 != 0) {// 下一项不是分组时底部留间距
                    bottom = padding;
                }
                outRect.set(0, padding, 0, bottom);
            } else {
                outRect.set(0, 0, 0, 0);
            } 
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
    
}
