/*
 * Background task that flips one app's data or Wi-Fi block flag and saves it, showing progress and
 * the outcome on the fragment. onPrepare marks the fragment busy and shows the dialog;
 * runInBackground calls ToggleHelper and, only on success, inverts the item's flag and saves the
 * rule. The result is true only when both steps succeed.
 */
package com.lansavik.clean.firewall.ui;

import com.lansavik.clean.firewall.FireWallStrings;
import com.lansavik.clean.firewall.model.AppRuleItem;
import com.lansavik.clean.firewall.control.ToggleHelper;
import com.lansavik.general.async.SafeTask;

class FireWallToggleTask extends SafeTask {
	final FireWallFragment fragment;
	private NetworkType networkType;
	private AppRuleItem item;

	public FireWallToggleTask(FireWallFragment fragment, NetworkType networkType, AppRuleItem item) {
		this.fragment = fragment;
		this.networkType = networkType;
		this.item = item;
	}

	@Override
	protected void onPrepare() {
		fragment.busy = true;
		fragment.showProgress();
		// True when the chosen network is not yet blocked, which picks the start message shown.
		boolean opend = networkType == NetworkType.TYPE_DATA_NET ? !item.dataBlocked : !item.wifiBlocked;
		fragment.showToastResId(opend ? FireWallStrings.tip_open_server : FireWallStrings.tip_close_server);
	}

	@Override
	protected Object runInBackground(Object[] args) {
		boolean toggled = ToggleHelper.toggle(fragment.getActivity(), networkType, item);
		if (toggled) {
			if (networkType == NetworkType.TYPE_DATA_NET) {
				// The flag on the shared item changes only after ToggleHelper succeeds, so a
				// failed toggle leaves the list showing the old state.
				item.dataBlocked = !item.dataBlocked;
			} else {
				item.wifiBlocked = !item.wifiBlocked;
			}
		}
		return toggled && fragment.ruleStore.saveRule(item);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.hideProgress();
		fragment.busy = false;
	}

	@Override
	protected void onPostExecuteWithException(Object result, Exception ex) {
		if (!fragment.isViewUnavailable()) {
			fragment.hideProgress();
			boolean opend = Boolean.TRUE.equals(result);
			fragment.showToastResId(opend ? FireWallStrings.success : FireWallStrings.faild);
			fragment.busy = false;
			if (opend) {
				fragment.adapter.notifyDataSetChanged();
			}
		}
	}
}
