/*
 * Holds the child views of one GarbageCategoryAdapter row, so getView can rebind a recycled view
 * without searching it again. init must run once on the inflated view before any field is used.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.module.res.ViewIds;

/**
 * 普通item的viewholder。
 */
class ItemViewHolder {
    final GarbageCategoryAdapter adapter;

    ItemViewHolder(GarbageCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    TextView title;

    TextView size;

    TextView summary;

    ImageView icon;

    /**
     * Looked up in bindViews but never set by GarbageCategoryAdapter.getView.
     */
    ImageView appIcon;

    ImageView badge;

    ProgressBar progress;

    private void bindViews(View convertView) {
        icon = (ImageView) convertView.findViewById(ViewIds.title_icon);
        title = (TextView) convertView.findViewById(ViewIds.app_title);
        size = (TextView) convertView.findViewById(ViewIds.item_size);
        summary = (TextView) convertView.findViewById(ViewIds.tv_summury);
        appIcon = (ImageView) convertView.findViewById(ViewIds.app_icon);
        badge = (ImageView) convertView.findViewById(ViewIds.iv_none);
        // Uses the platform id android.R.id.progress; any of these lookups yields null if the
        // layout lacks that id.
        progress = (ProgressBar) convertView.findViewById(android.R.id.progress);
    }

    public void init(View v) {
        bindViews(v);
    }
}
