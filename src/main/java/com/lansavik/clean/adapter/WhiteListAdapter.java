/*
 * Renders rows of any item type by handing the icon, title, description and button text to a
 * CellRenderer set through setItemBinder. All rows' action buttons share one ItemClickDispatcher,
 * and the row position is set on the button at every bind. Without a renderer, rows are inflated
 * but keep whatever the layout or their last use put there.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.model.LayoutIds;

import java.util.List;

public class WhiteListAdapter<T> extends SimpleListAdapter<T> {

	private Picasso imageLoader;
	CellRenderer<T> itemBinder;

	public WhiteListAdapter(Context context, List<T> items) {
		super(context, items);
		imageLoader = ImageLoader.with(context);
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists before any
	 * getView call.
	 */
	private PositionClickListener clickListener = new ItemClickDispatcher(this);

	public void setItemBinder(CellRenderer<T> listener) {
		this.itemBinder = listener;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AppViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AppViewHolder(this);
			convertView = inflater
					.inflate(LayoutIds.item_simple_white_list, null);
			viewHolder.onViewClicked(convertView);
			viewHolder.actionButton.setOnClickListener(clickListener);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AppViewHolder) convertView.getTag();
		}

		// Runs on every bind so that a recycled button carries the position of the row it now
		// shows.
		PositionClickListener.setPosition(viewHolder.actionButton, position);

		T item = items.get(position);
		if (itemBinder != null) {
			itemBinder.loadImage(item, viewHolder.icon, position, imageLoader);

			viewHolder.title.setText(itemBinder.titleText(item,
					viewHolder.title, position));
			CharSequence desc = itemBinder.descriptionText(item,
					viewHolder.packageName, position);
			// A null description hides the second text line and a non-null one shows it again,
			// which recycled rows need.
			if (desc != null) {
				viewHolder.packageName.setVisibility(View.VISIBLE);
				viewHolder.packageName.setText(desc);
			} else
				viewHolder.packageName.setVisibility(View.GONE);

			viewHolder.actionButton.setText(itemBinder.buttonText(item,
					viewHolder.actionButton, position));
		}

		return convertView;
	}

}
