/*
 * Caches the six views of one recommendation row so they are looked up once; bindViews fills them
 * from a row view, and every field stays null until it is called.
 */
package com.velbenix.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;

// 大师列表项的ViewHolder
class DashiViewHolder {
	final DashiFragment dashiFragment;

	ImageView icon;
	TextView appName;
	TextView appSize;
	TextView installedCapacity;
	TextView description;

	TextView button;
	DashiViewHolder(DashiFragment dashiFragment) {
		this.dashiFragment = dashiFragment;
	}

	/**
	 * Each lookup is cast, so v must contain an ImageView under tv_icon and TextViews under the
	 * other five ids.
	 */
	public void bindViews(View v) {
		icon = (ImageView) ViewFinder.findView(v, RecommendIds.tv_icon);
		appName = (TextView) ViewFinder.findView(v, RecommendIds.tv_appname);
		installedCapacity = (TextView) ViewFinder.findView(v,RecommendIds.tv_app_installed_capacity);
		description = (TextView) ViewFinder.findView(v, RecommendIds.tv_describ);
		button = (TextView) ViewFinder.findView(v, RecommendIds.tv_button);
		appSize = (TextView) ViewFinder.findView(v, RecommendIds.tv_app_size);
	}
}
