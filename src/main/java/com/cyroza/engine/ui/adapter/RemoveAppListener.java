/*
 * Handles removal of an entry shown by an AppGroupAdapter. System apps are refused with a toast.
 * Other entries leave the list matching their risk level, then the callback gets the new counts
 * and the list redraws. onReset does nothing.
 */
package com.cyroza.engine.ui.adapter;

import android.widget.Toast;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.common.manager.listener.ItemActionListener;
import com.cyroza.engine.ui.I18nSupportHolder;

/** 项目删除事件 */
final class RemoveAppListener implements ItemActionListener {

	/** 外部分组适配器 */ 
	final AppGroupAdapter adapter;

	RemoveAppListener(AppGroupAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	/** @inheritDoc */
	@SuppressWarnings("deprecation")
	@Override
	public final void onItemRemoved(AvAppInfo appInfo) {
		if (appInfo.isSystemApp()) {
			Toast.makeText(adapter.context, I18nSupportHolder.get().getString(R.string.avl_sysapp), Toast.LENGTH_SHORT).show();
		} else {
			// A level other than 1 or 2 removes nothing, yet the counts are still reported and the
			// list is redrawn.
			if (appInfo.getRiskLevel() == 1) {
				adapter.maliciousList.remove(appInfo);
			} else if (appInfo.getRiskLevel() == 2) {
				adapter.riskList.remove(appInfo);
			}
			if (adapter.callback != null) {
				adapter.callback.ScanResult(adapter.maliciousList.size(), adapter.riskList.size());
			}
			adapter.notifyDataSetChanged();
		}
	}

	/** @inheritDoc */
	@Override
	public final void onReset() {
		;
	}

}
