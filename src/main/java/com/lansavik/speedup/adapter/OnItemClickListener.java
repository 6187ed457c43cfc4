/*
 * Callback that AppListAdapter invokes with the item whose row check box was clicked.
 */
package com.lansavik.speedup.adapter;

import com.lansavik.speedup.AppScanItem;

public interface OnItemClickListener {

	void onCheckBoxClick(AppScanItem item);
}
