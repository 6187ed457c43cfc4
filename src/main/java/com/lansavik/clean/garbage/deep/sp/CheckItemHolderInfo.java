/*
 * Item animation snapshot that holds a child's checked state and the thumbnail scale that follows
 * from it.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.v7.widget.RecyclerView;

public class CheckItemHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
    final CheckChangeItemAnimator animator;
    boolean checked;
    float scale;

    public CheckItemHolderInfo(CheckChangeItemAnimator animator) {
        super();
        this.animator = animator;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // A checked thumbnail shrinks to 0.8 and an unchecked one stays at 1.0, the same values
        // bindItem applies.
        if (checked) {
            scale = 0.8F;
        } else {
            scale = 1.0F;
        }
    }
}
