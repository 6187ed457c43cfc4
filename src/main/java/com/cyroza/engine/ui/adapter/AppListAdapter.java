/*
 * Shows the malicious entries followed by the risk entries in one flat list. setData keeps both
 * source lists and refills the adapter's own items list, which getCount, getItem and getView
 * index. getView recycles convertView with its holder stored in the view tag, and subclasses
 * create the view and holder and bind each position.
 */
package com.cyroza.engine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyroza.engine.AVLScanResultCallback;
import com.cyroza.engine.common.manager.listener.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AppListAdapter extends BaseAdapter {

	/** 上下文 */
	protected Context context;
	/** 全部应用列表 */
	protected List items;
	/** 反馈回调*/
	protected AVLScanResultCallback callback;
	/** 项目点击事件 */
	protected ItemActionListener itemListener = new ListItemRemovedListener(this);
	/** 疑似病毒列表 */
	protected List riskList;
	/** 病毒列表 */
	protected List maliciousList;

	public static String TAG = "AVLBaseAdapter";
	/**
	 * 构造
	 * 
	 * @param c 上下文
	 */
	public AppListAdapter(Context c) {
		context = c;
		items = new ArrayList();
	}

	/**
	 * 创建可回收的列表项
	 * 
	 * @return 返回创建好的项目
	 */
	protected abstract View createItemView();

	/**
	 * 绑定列表项
	 * 
	 * @param pos 索引
	 * @param convertView 可回收列表项
	 * @param viewHolder 视图缓存
	 * 
	 * @return 返回绑定好的列表项
	 */
	protected abstract View bindView(int pos, View convertView, ViewHolder viewHolder);

	/**
	 * 创建视图缓存
	 * 
	 * @param view 对应视图
	 * 
	 * @return 返回视图缓存
	 */
	protected abstract ViewHolder createViewHolder(View view);

	/**
	 * 设置反馈回调 
	 * 
	 * @param callback
	 */
	public final void setCallback(AVLScanResultCallback callback) {
		this.callback = callback;
	}
	/**
	 * 设置列表数据
	 * 
	 * @param malicious 病毒列表
	 * @param risk 疑似病毒列表
	 */
	public final void setData(List malicious, List risk) {
		maliciousList = malicious; 
		riskList = risk;
		// Both lists must be non-null. With 2 malicious and 3 risk entries, positions 0–1 are
		// malicious and 2–4 are risk. Nothing here notifies the list of the change.
		items.clear();
		items.addAll(malicious);
		items.addAll(risk);

	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items == null ? null : items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public int getItemViewType(int pos) {
		// BaseAdapter's default gives every row the same type, so any recycled view can serve any
		// position.
		return super.getItemViewType(pos);
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = createItemView();
			holder = createViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// The return value of bindView is not used; the view passed to it is what the list
		// receives.
		bindView(pos, view, holder);
		return view;
	}

}
