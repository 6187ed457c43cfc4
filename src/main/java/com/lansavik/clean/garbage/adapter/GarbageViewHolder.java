/*
 * Holds the views of one garbage list row, so getView looks them up once, when the row is
 * inflated, and reuses them while the row is recycled. bindViews must run on an inflated row
 * before any field is used. Every field is found by an id from ViewIds.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.res.ViewIds;

class GarbageViewHolder {

    public ImageView smallIconView;
    public TextView sizeView;
    public TextView infoView;
    public ImageView checkBox;
    public TextView childInfoView;
    public ImageView expandIcon;

    public ImageView iconView;
    public TextView appTextView;
    public ImageView protectIcon;
    public TextView countView;
	public ImageView marginView;
    public TextView sizeCountView;

    /**
     * Only finds the views; which ones show is decided per row by GarbageListAdapter.getView.
     */
    public void bindViews(View view) {

        iconView = (ImageView) view.findViewById(ViewIds.app_icon);
        smallIconView = (ImageView) view.findViewById(ViewIds.app_icon_small);
        infoView = (TextView) view.findViewById(ViewIds.app_info);
        sizeView = (TextView) view.findViewById(ViewIds.app_size);
        checkBox =  (ImageView) view.findViewById(ViewIds.app_checkbox);

        protectIcon = (ImageView) view.findViewById(ViewIds.left_icon_protect);
        appTextView = (TextView) view.findViewById(ViewIds.left_app_text);
        countView = (TextView) view.findViewById(ViewIds.left_icon_count);
		marginView = (ImageView) view.findViewById(ViewIds.parent_top_margin);

        expandIcon = (ImageView) view.findViewById(ViewIds.iv_collspan);
        childInfoView = (TextView) view.findViewById(ViewIds.child_app_info);
        sizeCountView = (TextView) view.findViewById(ViewIds.size_count);
    }
}
