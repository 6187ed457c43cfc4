/*
 * Drives the scan result groups, where both headers and child rows are ScanResultItem views, each
 * held by a ChildHolder. Child rows get the entry's data, a shared result listener, and an icon
 * and name loaded through ImageLoader. Headers show the malicious or risk title with that list's
 * size. rescanAll hands every listed entry to ActivityRegistry together with removeListener.
 */
package com.cyroza.engine.ui.adapter;

import android.content.Context;
import android.view.View;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.scan.listener.ScanResultListener;
import com.cyroza.engine.common.manager.task.action.ActivityRegistry;
import com.cyroza.engine.common.manager.task.image.ImageLoader;
import com.cyroza.engine.common.manager.task.image.ImageRequest;
import com.cyroza.engine.common.manager.task.image.ImageRequestBuilder;
import com.cyroza.engine.ui.dialog.AppDetailDialog;
import com.cyroza.engine.ui.dialog.DeleteAppDialog;
import com.cyroza.engine.ui.widget.ScanResultItem;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultAdapter extends AppGroupAdapter {
	/** 查看详情 */
	AppDetailDialog detailDialog;
	/** 删除应用提示对话框 */
	DeleteAppDialog deleteDialog;
	/** 扫描结果事件监听 */
	ScanResultListener resultListener;

	/** 红色 */
	public int riskColor;
	/** 黑色 */
	public int blackColor;
	/** 红色标题 */
	public int riskTitleColor;
	/** 黑色标题 */
	public int blackTitleColor;

	public ScanResultAdapter(Context context) {
		super(context);
		// One listener instance is given to every child item.
		resultListener = new AdapterScanResultListener(this);
		
		detailDialog = new AppDetailDialog(context);
		deleteDialog = new DeleteAppDialog(context);

		//初始化显示设置
		riskColor = context.getResources().getColor(R.color.avl_risky_color);
		blackColor = context.getResources().getColor(R.color.avl_black_color);
		riskTitleColor = context.getResources().getColor(R.color.avl_result_title_risky_color);
		blackTitleColor = context.getResources().getColor(R.color.avl_result_title_black_color);
	}

	/** @inheritDoc */
	@Override
	protected final View bindChildView(int groupPos, int childPos, View view, ItemHolder holder) {
		ChildHolder ch = (ChildHolder) holder;

		// The holder only points at the row view itself, which is the ScanResultItem made by
		// createGroupView.
		ch.item = (ScanResultItem) view;
		ch.item.setScanResultListener(resultListener);

		if (groupMap == null) {
			return view;
		} else {
			// groupPos is already the map key, remapped by getChildView.
			List list = (List) groupMap.get(groupPos);
			if (list == null) {
				return view;
			} else if (list.isEmpty()) {
				return view;
			} else {
				AvAppInfo item = (AvAppInfo) list.get(childPos);

				ch.item.setAvlData(item);
				ImageRequest request = new ImageRequestBuilder().setIconView(ch.item.appIcon).setContainer(ch.item).setNameView(ch.item.appNameText).build();
				ImageLoader.getInstance().load(item, request);

				return view;
			}
		}
	}

	/** @inheritDoc */
	@Override
	protected final View bindGroupView(int pos, View view, ItemHolder holder) {
		ChildHolder ch = (ChildHolder) holder;

		ch.item = (ScanResultItem) view;

		// Position 0 shows the malicious title if that list has entries, and otherwise the risk
		// title. For example, 0 malicious and 3 risk entries give a single header at 0 with the
		// risk style and count 3.
		if (pos == 0 && !maliciousList.isEmpty()) {
			ch.item.setMaliciousTitleStyle(maliciousList.size());
		} else if (pos == 0 && maliciousList.isEmpty() && !riskList.isEmpty()) {
			ch.item.setRiskTitleStyle(riskList.size());
		} else if (pos == 1) {
			ch.item.setRiskTitleStyle(riskList.size());
		}

		return view;
	}

	/** @inheritDoc */
	@Override
	protected final ItemHolder createHolder() {
		return new ChildHolder(this);
	}

	/** @inheritDoc */
	@Override
	protected final View createGroupView() {
		return new ScanResultItem(context);
	}

	/** 重新扫描所有项目 */
	public final void rescanAll() {
		// Both lists are copied into one new list, malicious first, so the rescan works on its own
		// list rather than on the adapter's lists.
		List list = new ArrayList();
		list.addAll(maliciousList);
		list.addAll(riskList);
		ActivityRegistry.getInstance().rescan(list, removeListener);
	}

}
