/*
 * Shell listener wrapped around a root check for the startup manager. While the check runs, the
 * fragment's rootChecking flag is set and a progress message shows. When the check ends, the
 * stored request resumes.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.adapter.StartupAction;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.shell.ShellListener;

class RootCheckCallback implements ShellListener {
	final NormalStartupManagerFragment fragment;
	final boolean autoMode;
	final AutoStartItem item;
	final int position;

	RootCheckCallback(NormalStartupManagerFragment fragment, boolean enable, AutoStartItem item, int position) {
		this.fragment = fragment;
		this.autoMode = enable;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onStarted() {
		fragment.rootChecking = true;
		fragment.getProgressView().setMessageResId(ResourceIds2.tip_root_checking);
		fragment.getProgressView().show();
	}

	@Override
	public void onResult(boolean isRoot) {
		fragment.getProgressView().hide();
		// An auto-mode request with no item and position -1 stands for the whole list, so every
		// entry is optimized; any other request goes through onStartupAction.
		if (autoMode && item == null && position == -1) {
			fragment.optimizeAll();
		} else {
			fragment.onStartupAction(StartupAction.other,autoMode, item, position);
		}
		fragment.rootChecking = false;
	}

}
