/*
 * Feeds a two-group expandable list from a map whose keys 0 and 1 hold the malicious and risk
 * lists. setData stores the map and keeps direct references to both lists. getGroupCount counts
 * only non-empty lists, and when list 0 is empty the child lookups and getGroup read visible
 * position 0 from key 1, so no blank group appears. Group and child rows share one recycled view
 * kind, which subclasses fill through bindGroupView and bindChildView. setData must run before
 * child rows are drawn, because getChildView reads maliciousList directly.
 */
package com.cyroza.engine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cyroza.engine.AVLScanResultCallback;
import com.cyroza.engine.common.manager.listener.ItemActionListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AppGroupAdapter extends BaseExpandableListAdapter {

	/** 上下文 */
	protected Context context;
	/** 反馈回调*/
	protected AVLScanResultCallback callback;
	/** 列表数据 */
	protected Map groupMap = null;
	/** 病毒列表 */
	protected List maliciousList = null;
	/** 疑似病毒列表 */
	protected List riskList = null;

	/** 删除动作监听 */
	protected final ItemActionListener removeListener = new RemoveAppListener(this);
	/** 项目点击事件 */
	protected final ItemActionListener actionListener = new GroupItemActionListener(this);

	/**
	 * 构造
	 * 
	 * @param c 上下文
	 */
	public AppGroupAdapter(Context c) {
		context = c;
	}

	/**
	 * 行回收器
	 * 
	 * @param convertView 可回收行
	 * 
	 * @return 返回行-项目视图缓存
	 */
	private RowHolder createRowHolder(View convertView) {
		// Builds or reuses a row. A null convertView gets a new view from createGroupView, with a
		// fresh holder stored as its tag; a recycled view gives back the holder stored earlier.
		// Group and child rows both come through here, so both use the same view and holder types.
		RowHolder h = new RowHolder(this);
		View view;
		ItemHolder holder;

		if (convertView == null) {
			view = createGroupView();
			holder = createHolder();
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemHolder) view.getTag();
		}

		h.view = view;
		h.holder = holder;
		return h;
	}

	/**
	 * 绑定子项目视图
	 * 
	 * @param groupPos 组索引
	 * @param childPos 子项索引
	 * @param view 可回收视图
	 * @param holder 视图缓存
	 * @return 返回最终视图
	 */
	protected abstract View bindChildView(int groupPos, int childPos, View view, ItemHolder holder);

	/**
	 * 绑定组项目视图
	 * 
	 * @param pos 索引
	 * @param view 可回收视图
	 * @param holder 视图缓存
	 * @return 返回最终视图
	 */
	protected abstract View bindGroupView(int pos, View view, ItemHolder holder);

	/**
	 * 创建视图项的视图缓存
	 * 
	 * @return 返回视图缓存
	 */
	protected abstract ItemHolder createHolder();

	/**
	 * 设置反馈回调
	 * 
	 * @param callback
	 */
	public final void setCallback(AVLScanResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * 设置数据
	 * 
	 * @param data 数据
	 */
	/**
	 * Empties both groups.
	 */
	public final void clear() {
		// The lists are cleared in place, so the map values they came from also become empty, and
		// getGroupCount drops to 0 before the redraw.
		if (maliciousList != null) {
			maliciousList.clear();
		}
		if (riskList != null) {
			riskList.clear();
		}
		notifyDataSetChanged();
	}

	public final void setData(Map data) {
		groupMap = data;
		// 0 and 1 are boxed to Integer keys. The lists kept here are the map's own value objects,
		// so later removals from maliciousList or riskList change what the group lookups see.
		maliciousList = (List) data.get(0);
		riskList = (List) data.get(1);
	}

	/**
	 * 创建组项目视图
	 * 
	 * @return 返回项目视图
	 */
	protected abstract View createGroupView();

	/** @inheritDoc */
	@Override
	public Object getChild(int groupPos, int childPos) {
		if (groupMap == null) {
			return null;
		} else if (groupMap.isEmpty()) {
			return null;
		} else {
			// With {0: [], 1: [a, b]} only one group is visible, so getChild(0, 1) reads key 1 and
			// returns b.
			if (groupPos == 0 && maliciousList.isEmpty()) {
				groupPos = 1;
			}
			List group = (List) groupMap.get(groupPos);

			return group == null ? null : group.get(childPos);
		}
	}

	/** @inheritDoc */
	@Override
	public long getChildId(int groupPos, int childPos) {
		return childPos;
	}

	/** @inheritDoc */
	@Override
	public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {

		RowHolder holder = createRowHolder(convertView);
		View view = holder.view;
		// The remapped position is handed on, so bindChildView receives the map key of the list to
		// draw from rather than the visible position.
		if (groupPos == 0 && maliciousList.isEmpty()) {
			groupPos = 1;
		}
		return bindChildView(groupPos, childPos, view, holder.holder);
	}

	/** @inheritDoc */
	@Override
	public int getChildrenCount(int groupPos) {
		if (groupMap == null) {
			return 0;
		} else if (groupMap.isEmpty()) {
			return 0;
		} else {
			if (groupPos == 0 && maliciousList.isEmpty()) {
				groupPos = 1;
			}
			List group = (List) groupMap.get(groupPos);
			return group == null ? 0 : group.size();
		}
	}

	/** @inheritDoc */
	@Override
	public Object getGroup(int groupPos) {
		if (groupPos == 0 && maliciousList != null && maliciousList.isEmpty()) {
			groupPos = 1;
		}
		return groupMap == null ? null : groupMap.isEmpty() ? null : ((List) groupMap.get(groupPos)).isEmpty() ? null : groupMap.get(groupPos);
	}

	/** @inheritDoc */
	@Override
	public int getGroupCount() {
		if (groupMap == null) {
			return 0;
		} else if (groupMap.isEmpty()) {
			return 0;
		} else {
			int count = 0;
			// Counts entries whose list is present and non-empty; {0: [], 1: [a, b]} gives 1.
			for (Map.Entry e : (Set<Map.Entry>) groupMap.entrySet()) {
				List l = (List) e.getValue();
				if (l == null) {
					continue;
				} else if (l.isEmpty()) {
					continue;
				}

				++count;
			}

			return count;
		}
	}

	/** @inheritDoc */
	@Override
	public long getGroupId(int groupPos) {
		return groupPos;
	}

	/** @inheritDoc */
	@Override
	public View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {

		// Positions are passed here without remapping, so bindGroupView must itself treat position
		// 0 as the second list when the first is empty.
		RowHolder holder = createRowHolder(convertView);


		return bindGroupView(groupPos, holder.view, holder.holder);
	}

	/** @inheritDoc */
	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which shift whenever an item is removed.
		return false;
	}

	/** @inheritDoc */
	@Override
	public boolean isChildSelectable(int groupPos, int childPos) {
		return false;
	}

}
