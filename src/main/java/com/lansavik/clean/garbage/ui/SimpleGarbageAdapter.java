/*
 * List adapter for the simple garbage scan. It draws one row for each GarbageItem in the caller's
 * list, which it keeps by reference. Rows are inflated from item_simple_scan_garbage, and each row
 * caches its views in a SimpleGarbageViewHolder stored as the view tag.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lansavik.clean.module.R;

import java.util.List;

/** 简易垃圾测试的显示适配器 */
class SimpleGarbageAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<GarbageItem> items;
	
	public SimpleGarbageAdapter(CleanSimpleGarbageFragment fragment, Context context, List dataArray) {
		this.items = dataArray;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleGarbageViewHolder holder;
		if (null == convertView) {
			// A new row is inflated and bound once. A recycled row reuses its tag, so every field
			// below must be set on each call.
			holder = new SimpleGarbageViewHolder(this);
			convertView = inflater.inflate(R.layout.item_simple_scan_garbage, null);
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SimpleGarbageViewHolder) convertView.getTag();
		}
		
		GarbageItem item = items.get(position);
		holder.icon.setImageResource(item.sortOrder);
		holder.name.setText(item.title);
		holder.message.setText(item.summary);
		// A state of 0 sets no status image on this call.
		if (item.state != 0) {
			holder.status.setImageResource(item.state);
		}
		
		// Priority 0 shows the progress bar and hides the status image; any other value does the
		// reverse.
		if (item.priority == 0) {
			holder.progress.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.GONE);
		} else {
			holder.progress.setVisibility(View.GONE);
			holder.status.setVisibility(View.VISIBLE);
		}
			
		return convertView;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	
}
