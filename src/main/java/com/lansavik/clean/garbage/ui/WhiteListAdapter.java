/*
 * Recycler adapter for the whitelist screen, showing header rows and entry rows from
 * GarbageWhiteListItem data. Headers are view type 1 and use the tip layout; every other row is
 * type 0. Each new holder receives the adapter's fragment field, so that field must be set before
 * holders are created for remove clicks to reach the fragment.
 */
package com.lansavik.clean.garbage.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.clean.module.R;

import java.util.List;

class WhiteListAdapter extends BaseRecyclerAdapter {
	
	public GarbageWhiteListFragment fragment;
	private Picasso imageLoader;
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((WhiteListViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
	
	public WhiteListAdapter(Context context, List items) {
		super(context, items);
		imageLoader = ImageLoader.with(context);
	}

	@Override
	public int getItemViewType(int position) {
		GarbageWhiteListItem item = (GarbageWhiteListItem) getItem(position);
		// A null item is treated as an entry row of type 0.
		return item == null || !item.isHeader() ? 0 : 1;
	}
	
	public WhiteListViewHolder createHolder(ViewGroup parent, int viewType) {
		View itemView;
		if (viewType == 0) {
			itemView = inflater.inflate(R.layout.item_garbage_white_list, parent, false);
		} else {
			itemView = inflater.inflate(R.layout.item_garbage_white_list_tip, parent, false);
		}
		
		WhiteListViewHolder holder = new WhiteListViewHolder(itemView);
		holder.fragment = fragment;
		return holder;
	}

	public void bindHolder(WhiteListViewHolder holder, int position) {
		GarbageWhiteListItem item = (GarbageWhiteListItem) getItem(position);
		holder.title.setText(item.title);
		if (!item.isHeader()) {
			// An entry with a URI loads it through Picasso at 48 by 48, with the default app icon
			// as a placeholder. Otherwise the entry's drawable resource is used.
			if (item.iconUri != null) {
				ImageLoader.resize(imageLoader.load(item.iconUri), 48, 48)
						.placeholder(R.drawable.default_app_icon)
						.into(holder.icon);
			} else {
				holder.icon.setImageResource(item.iconRes);
			}
			
			String path = item.info.path;
			if (holder.desc != null) {
				if (!TextUtils.isEmpty(path)) {
					holder.desc.setText(path);
				} else {
					// Cleared explicitly because holders are recycled and would otherwise show the
					// previous row's path. desc is null when the layout lacks it.
					holder.desc.setText("");
				}
			}
		}
	}
	
	
}
