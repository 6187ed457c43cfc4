/*
 * Per-row view cache for SimpleGarbageAdapter. bindViews looks up the icon, name, message, status
 * and progress views once, when a row is inflated. The adapter then fills these views on every
 * bind.
 */
package com.lansavik.clean.garbage.ui;

import static com.lansavik.baseui.util.ViewFinder.findView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.module.R;

/** 简易垃圾测试的显示数据的临时缓存 */
class SimpleGarbageViewHolder {
	
	final SimpleGarbageAdapter adapter;
	
	ImageView icon;
	TextView name;
	TextView message;
	ImageView status;
	
	ProgressBar progress;
	
	SimpleGarbageViewHolder(SimpleGarbageAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void bindViews(View view) {
		icon = (ImageView)view.findViewById(R.id.iv_menu_icon);
        name = (TextView)view.findViewById(R.id.tv_menu_name);
        message = (TextView)view.findViewById(R.id.tv_menu_msg);
        status = (ImageView)view.findViewById(R.id.iv_clean_status);
        // The progress bar is found by the platform progress id rather than a module resource id.
        progress = findView(view, android.R.id.progress);
	}

}
