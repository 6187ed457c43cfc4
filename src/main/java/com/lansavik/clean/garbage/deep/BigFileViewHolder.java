/*
 * Holds the icon, name and size views of one preview row and turns a tap on that row into opening
 * the full large-file screen with no preselected item.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.majorui.view.BaseViewItem;

/**
 * 大文件的View项目
 */
class BigFileViewHolder extends BaseViewItem implements View.OnClickListener {

    ImageView icon;
    TextView nameView, sizeView;

    /**持有卡片引用*/
    final BigFileCard owner;

    int position;

    BigFileViewHolder(BigFileCard owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onViewClicked(View parent) {
        // Called by the adapter once for each inflated row: looks up the child views and makes the
        // whole row clickable.
        icon = ViewFinder.findView(parent, ViewIds.icon);
        nameView = ViewFinder.findView(parent, ViewIds.name);
        sizeView = ViewFinder.findView(parent, ViewIds.size);

        parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The adapter refreshes position on every bind, so this resolves the item the row
        // currently shows.
        final ApkFileItem item = owner.adapter.getItem(position);
        if (item != null) {
            owner.selectedItem = null;
            owner.openBigFileActivity();
        }
    }
}
