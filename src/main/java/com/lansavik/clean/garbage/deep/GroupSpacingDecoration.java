/*
 * Spaces the install-package list. A head row gets an 8dp top gap unless it is the first row or
 * its expand indicator is checked, and a child row is inset 8dp on the left and right.
 */
package com.lansavik.clean.garbage.deep;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.general.device.DisplayUtils;

class GroupSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted from dp once, when the decoration is created; both rects are built from it.
     */
    int spacingPx = DisplayUtils.dpToPx(8.0F);

    protected Rect groupRect;

    protected Rect childRect;

    public GroupSpacingDecoration() {
        groupRect = new Rect(0, spacingPx, 0, 0);
        childRect = new Rect(spacingPx, 0, spacingPx, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The cast requires every holder in the list to be an ExpandableViewHolder, as
        // AppCleanAdapter creates.
        ExpandableViewHolder holder = (ExpandableViewHolder) parent.getChildViewHolder(view);
        if (holder.getItemViewType() == 0) {
            if (holder.getLayoutPosition() == 0) {
                outRect.set(0, 0, 0, 0);
            } else if (holder.expandIndicator.isChecked()) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(groupRect);
            }
        } else {
            outRect.set(childRect);
        }
    }
}
