/*
 * Caches the views of one privacy title row. bindViews finds them once when PrivacyTitleAdapter
 * inflates the row, and the holder is then reused through the view's tag.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class PrivacyTitleViewHolder {

	ImageView titleIcon;
	TextView appTitle, itemSize;
	TextView summary;
	ImageView appIcon, emptyIcon;
	ProgressBar progress;

	PrivacyTitleViewHolder() {
	}

	public void bindViews(View convertView) {
		titleIcon = (ImageView) convertView.findViewById(ResourceIds.title_icon);
		appTitle = (TextView) convertView.findViewById(ResourceIds.app_title);
		itemSize = (TextView) convertView.findViewById(ResourceIds.item_size);
		summary = (TextView) convertView.findViewById(ResourceIds.tv_summury);
		appIcon = (ImageView) convertView.findViewById(ResourceIds.app_icon);
		emptyIcon = (ImageView) convertView.findViewById(ResourceIds.iv_none);
		// The progress bar is found by the framework id android.R.id.progress, not by an app
		// resource id.
		progress = (ProgressBar) convertView.findViewById(android.R.id.progress);
	}
}
