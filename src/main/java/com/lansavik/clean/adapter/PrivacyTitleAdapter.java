/*
 * Shows one row per ScanItem with its icon, title, formatted count and path, reusing row views
 * through a PrivacyTitleViewHolder kept in the view's tag.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;

import java.util.List;

public class PrivacyTitleAdapter extends SimpleListAdapter {
	public PrivacyTitleAdapter(Context context, List items) {
		super(context, items);
	}

	public List<ScanItem> getItems() {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivacyTitleViewHolder holder;
		if (convertView == null) {
			holder = new PrivacyTitleViewHolder();
			convertView = inflater.inflate(layout.item_privacy_title,
					parent, false);
			holder.bindViews(convertView);
			convertView.setTag(holder);
			// Visibility is set only when a row is inflated, and getView never changes it later,
			// so recycled rows keep this layout.
			holder.appIcon.setVisibility(View.INVISIBLE);
			holder.summary.setVisibility(View.VISIBLE);
			holder.progress.setVisibility(View.GONE);
		} else {
			holder = (PrivacyTitleViewHolder) convertView.getTag();
		}

		// Items are cast to ScanItem, so the list passed in must hold only ScanItem objects.
		ScanItem item = (ScanItem) items.get(position);

		holder.titleIcon.setImageResource(item.iconRes);
		holder.appTitle.setText(item.getTitleRes());
		// The item count is passed as the argument of the privacy_num format string.
		holder.itemSize.setText(context.getString(ResourceIds2.privacy_num,
				item.getCount()));
		holder.summary.setText(item.getPath());

		return convertView;
	}
}
