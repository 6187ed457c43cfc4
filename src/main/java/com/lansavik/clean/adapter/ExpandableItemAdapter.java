/*
 * Feeds an ExpandableListView from a list of CheckableGroup items, each group supplying its
 * children through getItems. All group rows share one PositionClickListener, while each child row
 * view gets its own ChildClickListener, kept in its check box's tag and rebound on every
 * getChildView. Clicks on either kind of check go to the ItemActionListener, and a true result
 * from it triggers notifyDataSetChanged so checked states are redrawn.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.checklist.CheckableListItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;

import java.util.List;

public class ExpandableItemAdapter<T extends CheckableGroup> extends BaseExpandableListAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	List<T> items;
	/**
	 * Set through setItemListener and read by both the group click listener and
	 * ChildClickListener; while it is null, clicks are ignored.
	 */
	ItemActionListener itemListener;

	/**
	 * One instance serves every group row; the position reaching onItemClick is the one set on the
	 * check view in getGroupView.
	 */
	private PositionClickListener clickListener = new PositionClickListener() {
		public void onItemClick(View view, int position) {
			if (itemListener != null) {
				try {
					CheckableGroup item = items.get(position);
					if (itemListener.onGroupClick(position, item, view))
						notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		}
	};

	public ExpandableItemAdapter(Context context, List<T> items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItemListener(ItemActionListener listener) {
		this.itemListener = listener;
	}

	public void setItems(List<T> items) {
		// Passing the list already held does nothing; otherwise the previous list is emptied with
		// clear before the new one replaces it, so a caller still holding the old list sees it
		// become empty.
		if (this.items != items) {
			if (this.items != null)
				this.items.clear();
			this.items = items;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getGroupCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		T groupItem = items.get(groupPosition);
		return groupItem.getItemCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return items.get(groupPosition).getItems().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder vh;
		if (convertView == null) {
			vh = new GroupViewHolder();
			convertView = inflater.inflate(layout.item_expand_calls, null);
			vh.onViewClicked(convertView);
			vh.check.setOnClickListener(clickListener);
			// The check is kept out of focus so the row itself can still receive the list's
			// clicks.
			vh.check.setFocusable(false);
			vh.check.setFocusableInTouchMode(false);
			convertView.setTag(vh);
		} else {
			vh = (GroupViewHolder) convertView.getTag();
		}

		// Runs on every bind, not only on inflation, since a recycled view may now show another
		// group.
		PositionClickListener.setPosition(vh.check, groupPosition);

		try {
			T groupItem = items.get(groupPosition);
			vh.title.setText(groupItem.getHeaderTitle());
			// The header count is followed by a unit string, so a count of 5 shows 5 followed by
			// the resource text.
			String countText = groupItem.getHeaderCount()
					+ context
							.getString(ResourceIds2.personal_privacy_item_unit);
			vh.count.setText(countText);
			vh.indicator.setIndicatorState(isExpanded);
			vh.check.setChecked(groupItem.isChecked());
			groupItem.loadHeaderIcon(vh.icon);
		} catch (Exception e) {
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder vh;
		if (convertView == null) {
			vh = new ChildViewHolder();
			convertView = inflater.inflate(layout.item_expand_calls_child,
					null);
			vh.onViewClicked(convertView);
			ChildClickListener clickListener = new ChildClickListener(this);
			vh.check.setOnClickListener(clickListener);
			vh.check.setFocusable(false);
			vh.check.setFocusableInTouchMode(false);

			// The listener is stored as the check's tag so a recycled view can rebind it below
			// without creating a new one.
			vh.check.setTag(clickListener);
			convertView.setTag(vh);
		} else {
			vh = (ChildViewHolder) convertView.getTag();
		}

		CheckableListItem item = (CheckableListItem) getChild(groupPosition,
				childPosition);
		((ChildClickListener) vh.check.getTag()).bind(groupPosition,
				childPosition, item);

		int count = item.getSortOrder();
		CharSequence title = item.getTitle();
		// A positive sort order is shown after the title, so title Calls with 3 becomes Calls (3);
		// zero or less shows the title alone.
		CharSequence titleText = count > 0 ? title + " (" + count + ")" : title;
		vh.title.setText(titleText);
		vh.desc.setText(item.getSubtitle());

		vh.check.setChecked(item.isChecked());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are never selectable, so child interaction goes through the check box listener
		// only.
		return false;
	}
}
