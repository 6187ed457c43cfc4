/*
 * Caches the views of one scan-result row, so the adapter looks them up once per inflated row
 * rather than on every bind.
 */
package com.lansavik.module.virusscan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.ids.ViewIds;

class ItemViewHolder {
    ImageView icon;
    TextView title;
    ImageView statusIcon;
    ProgressBar progressBar;
    final ScanResultAdapter adapter;

    ItemViewHolder(ScanResultAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Must run on a freshly inflated row before any field is used; the progress bar is found by
     * the platform's progress id.
     */
    void bindViews(View view) {
        icon = (ImageView) ViewFinder.findView(view, ViewIds.iv_menu_icon);
        title = (TextView) ViewFinder.findView(view, ViewIds.tv_menu_name);
        statusIcon = (ImageView) ViewFinder.findView(view, ViewIds.iv_clean_status);
        progressBar = (ProgressBar) ViewFinder.findView(view, android.R.id.progress);
    }
}
