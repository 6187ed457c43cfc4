/*
 * Applies scan and clean events to the fragment while its view is available. During SCANNING an
 * event's extras is added to the cleaned size and the item for its code is refreshed. During
 * CLEANNING, the item tagged by the event data is removed. The log text is updated on every such
 * event.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.AsyncEventDispatcher;
import com.lansavik.clean.TaskUtils;

class ScanResultListener extends AsyncEventDispatcher {

	final ClearDetailFragment fragment;
	
	ScanResultListener(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	 
	@Override
	public void onEvent(int what, long extras, String message, Object obj) {
		super.onEvent(what, extras, message, obj);
	}
	
	//结果查看更新监听
	@Override
	public void handleEvent(int what, long extras, String message, Object data) {
		if (fragment.isViewUnavailable()) {
			return;
		}
		
		if (data instanceof Boolean) {
			if (!(Boolean)data) {
				
			}
		} else if (TaskUtils.isSupportedType(what)) {
			
		}
		
		// When extras is -128, only the log text below changes.
		if (extras != -128L){
			if (fragment.state == ScanState.SCANNING){
				fragment.addCleanedSize(extras);
				fragment.updateItemState(what, false, extras, true, false);
			}else if(fragment.state == ScanState.CLEANNING && data != null){
				fragment.removeItemByTag(data);
			}	
		}
		fragment.updateLogText(message);
		
	}
	
	
	
}
