/*
 * Flat list adapter that shows one title row per ScanItem through GroupTitleViewHolder for the
 * privacy fragment. A row shows a spinner until its item is selected. After that it shows a tick
 * icon with either its count or, when the count is zero, its path text.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;

import java.util.List;

class PrivacyItemAdapter extends BaseAdapter {
	List<ScanItem> items;
	private LayoutInflater inflater = null;
	final ClearPrivacyFragment fragment;

	public PrivacyItemAdapter(ClearPrivacyFragment fragment, Context context, List items) {
		super();
		this.fragment = fragment;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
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
		GroupTitleViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupTitleViewHolder(fragment);
			convertView = inflater.inflate(layout.item_privacy_title, null);
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupTitleViewHolder) convertView.getTag();
		}
		ScanItem item = items.get(position);
		holder.titleIcon.setImageResource(item.iconRes);
		holder.titleText.setText(item.getTitleRes());
		// The count text is set on every bind, even for rows that then hide it.
		holder.sizeText.setText(fragment.getString(ResourceIds2.privacy_num, item.getCount()));
		// Both branches set every view they toggle, so recycled rows carry no stale visibility.
		if (item.isSelected()) {
			if (item.getCount() == 0) {
				holder.summaryText.setVisibility(View.VISIBLE);
				// A zero count swaps the size text for the item's path in the summary line.
				holder.summaryText.setText(item.getPath());
				holder.sizeText.setVisibility(View.GONE);
			} else {
				holder.summaryText.setVisibility(View.GONE);
				holder.sizeText.setVisibility(View.VISIBLE);
			}
			holder.noneIcon.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.GONE);

		} else {
			holder.summaryText.setVisibility(View.GONE);
			holder.sizeText.setVisibility(View.VISIBLE);
			holder.noneIcon.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
