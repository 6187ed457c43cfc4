/*
 * Forwards a click on a row's check box to the adapter's OnItemClickListener, passing the
 * AppScanItem that AppListAdapter.getView stored as the check box's tag.
 */
package com.lansavik.speedup.adapter;

import android.view.View;

import com.lansavik.speedup.AppScanItem;

class AppItemClickListener implements View.OnClickListener {
	final AppListAdapter adapter;

	AppItemClickListener(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		AppScanItem item = (AppScanItem) v.getTag();
		if (adapter.listener != null) {
			adapter.listener.onCheckBoxClick(item);
		}
	}
}
