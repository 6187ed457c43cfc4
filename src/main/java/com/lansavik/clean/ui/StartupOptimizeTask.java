/*
 * Applies one enable or disable choice to a list of startup items in the background, showing a
 * progress view with the item count meanwhile. A true enabled flag disables each item's receivers
 * and marks the item disabled; false re-enables them. The task returns 1 when all items are done
 * and 0 if cancelled. Only a result of 1, with the fragment still attached, refreshes the
 * fragment's list and optimize state.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.helper.ReceiverManager;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.general.async.SimpleTask;

import java.util.List;

class StartupOptimizeTask extends SimpleTask {
	private List<AutoStartItem> items;
	private final boolean enabled;
	final NormalStartupManagerFragment fragment;

	public StartupOptimizeTask(NormalStartupManagerFragment fragment, boolean enabled, List items) {
		super();
		this.fragment = fragment;
		this.items = items;
		this.enabled = enabled;

	}

	@Override
	protected Object computeResult() {
		return optimizeAll();
	}

	@Override
	protected void onPrepare() {
		fragment.getProgressView().setMessage(
				fragment.getString(ResourceIds2.startup_optimizing_apps, items.size()));
		fragment.getProgressView().show();
	}

	protected Integer optimizeAll() {
		for (AutoStartItem item : items) {
			// Items handled before a cancel keep their new state.
			if (isCancelled())
				return 0;
			if (enabled) {
				ReceiverManager.disableReceiver(item);
				item.setEnabled(false);
			} else {
				ReceiverManager.enableReceiver(item);
				item.setEnabled(true);
			}
		}
		return 1;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void onOptimizeDone(Integer result, Exception ex) {
		fragment.getProgressView().hide();
		if (result == null || result == 0) {
			return;
		}
		// Skips the refresh if the fragment is no longer attached.
		if (!fragment.isAdded()) {
			return;
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.updateOptimizeState();
	}

	@Override
	protected void onPostExecuteWithException(Object result, Exception ex) {
		onOptimizeDone((Integer) result, ex);
	}

}
