/*
 * Callback invoked by AdapterViewBinder at the end of each populateViews call.
 */
package com.lansavik.majorui.view;

public interface RefreshListener {
	/**
	 * 通知数据已刷新
	 */
	void onDataRefreshed();
}
