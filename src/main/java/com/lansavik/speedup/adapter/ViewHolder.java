/*
 * Caches the five child views of one list row so AppListAdapter.getView looks them up once per
 * inflated row instead of on every bind.
 */
package com.lansavik.speedup.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.speedup.ViewIds;

class ViewHolder {
	final AppListAdapter adapter;
    ImageView icon;
    TextView name;
    TextView size;
    CheckBox checkBox;
    ProgressBar progressBar;

    ViewHolder(AppListAdapter adapter){
        this.adapter = adapter;
    }
    /**
     * Each lookup is cast to a fixed widget type, so the row layout must use matching view classes
     * or a ClassCastException follows; the progress bar is found by the platform id
     * android.R.id.progress, not an app id.
     */
    void bindViews(View convertView) {
		icon = (ImageView) ViewFinder.findView(convertView, ViewIds.icon); 
		name = (TextView) ViewFinder.findView(convertView, ViewIds.tv_name);
		size = (TextView) ViewFinder.findView(convertView, ViewIds.size);
		checkBox = (CheckBox) ViewFinder.findView(convertView,
				ViewIds.app_checkbox);
		progressBar = (ProgressBar) ViewFinder.findView(convertView,
				android.R.id.progress);
	}
}
