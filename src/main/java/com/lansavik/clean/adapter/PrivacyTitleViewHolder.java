package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.module.R2;

/**
 * Holds the views of one privacy title row. It is filled once by bindViews when the row is
 * inflated.
 */
class PrivacyTitleViewHolder {

	ImageView titleIcon;
	TextView appTitle, itemSize;
	TextView summary;
	ImageView appIcon, emptyIcon;
	ProgressBar progress;

	PrivacyTitleViewHolder() {
	}

	public void bindViews(View convertView) {
		titleIcon = (ImageView) convertView.findViewById(R2.ResourceIds.title_icon);
		appTitle = (TextView) convertView.findViewById(R2.ResourceIds.app_title);
		itemSize = (TextView) convertView.findViewById(R2.ResourceIds.item_size);
		summary = (TextView) convertView.findViewById(R2.ResourceIds.tv_summury);
		appIcon = (ImageView) convertView.findViewById(R2.ResourceIds.app_icon);
		emptyIcon = (ImageView) convertView.findViewById(R2.ResourceIds.iv_none);
		// The progress bar uses the platform id android.R.id.progress, not an R2 id.
		progress = (ProgressBar) convertView.findViewById(android.R.id.progress);
	}
}
