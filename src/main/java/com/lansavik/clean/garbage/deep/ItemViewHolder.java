/*
 * Finds the name and size text views of a two-line row once the row view is available; it sets up
 * no click handling itself.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.ViewIds;

class ItemViewHolder implements ViewClickListener{
    final ItemCheckCleanFragment fragment;
    TextView nameView;
    TextView sizeView;

    ItemViewHolder(ItemCheckCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View root) {
        nameView = ViewFinder.findView(root, ViewIds.text1);
        sizeView = ViewFinder.findView(root, ViewIds.text2);
    }
}
