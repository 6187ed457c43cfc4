/*
 * Caches the widgets of a privacy list row for PrivacyExpandableAdapter, which uses it for both
 * group and child rows. Group rows read the title, summary, size and status fields; child rows
 * read the checkbox, arrow, info and value fields.
 */
package com.lansavik.clean.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class ItemViewHolder {
	ImageView titleIcon;
	TextView titleText;
	TextView summaryText;
	TextView sizeText;
	ImageView appIcon;
	
	TextView leftText;
	TextView infoText;
	TextView sizeValue;
	CheckBox checkBox;
	ImageView protectIcon;
	ImageView noneIcon;
	ProgressBar progressBar;
	ImageView arrowIcon;
	final ClearPrivacyFragment fragment;

	ItemViewHolder(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Call once on a freshly inflated row. Ids the inflated layout lacks leave their fields null,
	 * so each row type must only touch the fields its own layout holds.
	 */
	public void bindViews(View view) {
		titleIcon = (ImageView) view.findViewById(ResourceIds.title_icon);
		titleText = (TextView) view.findViewById(ResourceIds.app_title);
		sizeText = (TextView) view.findViewById(ResourceIds.item_size);
		appIcon = (ImageView) view.findViewById(ResourceIds.app_icon);
		infoText = (TextView) view.findViewById(ResourceIds.app_info);
		sizeValue = (TextView) view.findViewById(ResourceIds.app_size);
		checkBox = (CheckBox) view.findViewById(ResourceIds.app_checkbox);
		protectIcon = (ImageView) view.findViewById(ResourceIds.left_icon_protect);
		leftText = (TextView) view.findViewById(ResourceIds.left_app_text);
		noneIcon = (ImageView) view.findViewById(ResourceIds.iv_none);
		summaryText = (TextView) view.findViewById(ResourceIds.tv_summury);
		progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
		arrowIcon = (ImageView) view.findViewById(ResourceIds.arrow);
	}

}
