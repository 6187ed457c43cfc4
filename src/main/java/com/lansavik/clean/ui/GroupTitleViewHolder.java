/*
 * Caches the widgets of one privacy title row, so PrivacyItemAdapter looks them up once per
 * inflated view rather than on every bind.
 */
package com.lansavik.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class GroupTitleViewHolder {
	ImageView titleIcon;
	TextView titleText;
	TextView summaryText;
	TextView sizeText;
	ImageView appIcon;
	ImageView noneIcon;
	ProgressBar progressBar;
	final ClearPrivacyFragment fragment;

	GroupTitleViewHolder(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Must run on a freshly inflated row before any field is read; an id missing from that layout
	 * leaves its field null.
	 */
	public void bindViews(View view) {
		titleIcon = (ImageView) view.findViewById(ResourceIds.title_icon);
		titleText = (TextView) view.findViewById(ResourceIds.app_title);
		sizeText = (TextView) view.findViewById(ResourceIds.item_size);
		summaryText = (TextView) view.findViewById(ResourceIds.tv_summury);
		appIcon = (ImageView) view.findViewById(ResourceIds.app_icon);
		noneIcon = (ImageView) view.findViewById(ResourceIds.iv_none);
		progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
	}
}
