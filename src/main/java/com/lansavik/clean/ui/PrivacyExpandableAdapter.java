/*
 * Expandable list adapter for the privacy screen. Each group is a CheckableItemList whose owner
 * GroupInfo drives the title row, and each child is a ScanItem row. Group rows change their look
 * with fragment.state: a cleaned summary after a clean, counts before one. Child rows show a
 * checkbox bound through position tags to one shared CheckBoxClickListener, except SMS and phone
 * items, which show an arrow instead. Positions double as ids, which hasStableIds reflects.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lansavik.clean.checklist.CheckableItemList;
import com.lansavik.clean.checklist.GroupInfo;
import com.lansavik.clean.checklist.ItemType;
import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.R;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;

import java.util.List;

class PrivacyExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Package-visible so CheckBoxClickListener can reach the item behind a tapped checkbox.
	 */
	List<CheckableItemList> groups;
	private LayoutInflater inflater;
	/**
	 * One listener serves every checkbox; it tells rows apart by the tags set in getChildView.
	 */
	private View.OnClickListener clickListener = new CheckBoxClickListener(this);
	final ClearPrivacyFragment fragment;

	@Override
	public Object getChild(int groupId, int childId) {
		return getChildItem(groupId, childId);
	}
	/**
	 * The raw list must hold CheckableItemList elements, since every lookup reads it as that type.
	 */
	public PrivacyExpandableAdapter(ClearPrivacyFragment fragment,Context context, List groups) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.groups = groups;
	}

	public void setGroups(List<CheckableItemList> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	public List<CheckableItemList> getGroups() {
		return groups;
	}

	public ScanItem getChildItem(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItem(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getCountOrZero();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Both methods delegate to the base class, which reports a single child row type, so any
	 * recycled child view fits any child.
	 */
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return super.getChildType(groupPosition, childPosition);
	}

	@Override
	public int getChildTypeCount() {
		return super.getChildTypeCount();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		CheckableItemList groupInfo = groups.get(groupPosition);
		GroupInfo info = groupInfo.getOwner();
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder(fragment);
			convertView = inflater.inflate(layout.item_privacy_title, null);
			holder.bindViews(convertView);
			convertView.setTag(holder);
			// Hidden once at creation; no later branch shows it again for this row.
			holder.progressBar.setVisibility(View.GONE);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Each branch below sets the visibility of the summary, app icon, size and tick views, so
		// a recycled row never keeps another group's state.
		holder.titleIcon.setImageResource(info.getIconRes());
		holder.titleText.setText(info.getTitleRes());
		// After a clean, ordinary groups show the cleaned count with a tick. The group titled
		// privacy_title_handle_clear_cache instead keeps a plus or minus icon that follows
		// expansion, plus its count.
		if (fragment.state == ClearState.CLEAN_FINISH) {
			holder.summaryText.setVisibility(View.VISIBLE);
			if (info.getTitleRes() != ResourceIds2.privacy_title_handle_clear_cache) {
				// The formatted text is parsed as HTML, so markup in the string resource renders
				// styled.
				holder.summaryText.setText(Html.fromHtml(fragment.getString(ResourceIds2.alreay_clean_privacy,
						info.getCount())));
				holder.appIcon.setVisibility(View.INVISIBLE);
				holder.sizeText.setVisibility(View.GONE);
				holder.noneIcon.setVisibility(View.VISIBLE);
				holder.noneIcon.setImageResource(R.drawable.tick);
			} else {
				holder.appIcon.setVisibility(View.VISIBLE);
				holder.appIcon.setImageResource(isExpanded ? R.drawable.minus : R.drawable.plus);
				holder.summaryText.setText(ResourceIds2.need_handle_clean);
				holder.sizeText.setVisibility(View.VISIBLE);
				holder.noneIcon.setVisibility(View.GONE);
				holder.sizeText.setText(context
						.getString(ResourceIds2.privacy_num, info.getCount()));
			}
		} else {
			// Before a clean finishes, a group with nothing found shows a tick and its summary.
			// Otherwise it shows its action icon and count, with a summary only for the
			// cache-clear group.
			if (info.getCount() == 0) {
				holder.appIcon.setVisibility(View.INVISIBLE);
				holder.sizeText.setVisibility(View.GONE);
				holder.noneIcon.setVisibility(View.VISIBLE);
				holder.noneIcon.setImageResource(R.drawable.tick);
				holder.summaryText.setVisibility(View.VISIBLE);
				holder.summaryText.setText(info.getSummaryRes());
			} else {
				holder.noneIcon.setVisibility(View.GONE);
				holder.appIcon.setVisibility(View.VISIBLE);
				holder.appIcon.setImageResource(info.getActionIconRes());
				holder.sizeText.setVisibility(View.VISIBLE);
				holder.sizeText.setText(fragment.getString(ResourceIds2.privacy_num, info.getCount()));
				if (info.getTitleRes() == ResourceIds2.privacy_title_handle_clear_cache) {
					holder.summaryText.setVisibility(View.VISIBLE);
					holder.summaryText.setText(ResourceIds2.need_handle_clean);
				} else {
					holder.summaryText.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ScanItem item = groups.get(groupPosition).getItem(childPosition);
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder(fragment);
			convertView = inflater.inflate(layout.item_clear_common_list, null);
			holder.bindViews(convertView);
			holder.protectIcon.setVisibility(View.GONE);
			holder.checkBox.setOnClickListener(clickListener);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.infoText.setText(item.getTitleRes());
		holder.appIcon.setImageResource(item.getIconRes());
		// SMS and phone items get an arrow and no checkbox, so they cannot be toggled from the
		// list; other items show their checked state and path.
		if (item.getType() != ItemType.sms && item.getType() != ItemType.phone) {
			boolean enabled = item.isChecked();
			holder.arrowIcon.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(enabled);
			// The group and child positions are stored on the checkbox for CheckBoxClickListener.
			// They are rewritten on every bind because rows are recycled.
			holder.checkBox.setTag(ResourceIds.clear_gid, groupPosition);
			holder.checkBox.setTag(ResourceIds.clear_cid, childPosition);
			holder.sizeValue.setText(fragment.getString(ResourceIds2.privacy_num, item.getCount()));
			holder.leftText.setText(item.getPath());
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.arrowIcon.setVisibility(View.VISIBLE);
			// For SMS and phone items the value and left texts swap roles: the note goes on the
			// right and the count on the left.
			holder.sizeValue.setText(ResourceIds2.need_handle_clean);
			holder.leftText.setText(fragment.getString(ResourceIds2.privacy_num, item.getCount()));
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
