/*
 * Caches the four views of one app row: the icon, the name, the size and the add-to-ignore label.
 * Call bindViews once on the inflated row layout before any field is read.
 */
package com.lansavik.speedup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;

class AppItemViewHolder {
    final CleanUpSpeedFragment fragment;
    ImageView icon;
    TextView nameView;
    TextView sizeView;
    TextView addIgnoreView;

    AppItemViewHolder(CleanUpSpeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each lookup is cast to a concrete widget type, so the layout must hold these ids with these
     * types, or a ClassCastException is thrown.
     */
    public void bindViews(View layout) {
        icon = (ImageView) ViewFinder.findView(layout, ViewIds.iv_appicon);
        nameView = (TextView) ViewFinder.findView(layout, ViewIds.name);
        sizeView = (TextView) ViewFinder.findView(layout, ViewIds.size);
        addIgnoreView = (TextView) ViewFinder.findView(layout, ViewIds.tv_add_ignore);
    }
}
