/*
 * Runs one update check off the main thread for UpdateController and turns the result into
 * controller callbacks. onPreExecute reports the start. doInBackground waits one second and asks
 * UpdateChecker for the product's update. onPostExecute hands the result to applyResult, which
 * stores it on the controller and then picks a status-bar notification, a dialog request or a
 * no-update report, depending on checkMode.
 */
package com.lansavik.update.controller;

import android.os.AsyncTask;

import com.lansavik.general.device.NetworkUtils;
import com.lansavik.update.check.UpdateChecker;
import com.lansavik.update.model.UpdateResult;

public class CheckUpdateTask extends AsyncTask<Void, Void, UpdateResult> {

	private String productId;
	final UpdateController controller;
	public CheckUpdateTask(UpdateController controller, String productId) {
		this.controller = controller;
		this.productId = productId;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		controller.notifyCheckStart();
	}

	@Override
	protected UpdateResult doInBackground(Void... params) {
		return requestUpdateInfo(params);
	}

	@Override
	protected void onPostExecute(UpdateResult result) {
		applyResult(result);
	}

	protected UpdateResult requestUpdateInfo(Void... params) {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Any exception from the checker leaves the result null, which applyResult treats like no
		// update.
		UpdateResult result = null;
		try {
			result = UpdateChecker.getInstance(controller.context).checkUpdate(productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void applyResult(UpdateResult result) {
		controller.notifyCheckEnded();
		// Stored even when null, replacing any earlier result that the notification click receiver
		// and saveDownloadPath read.
		controller.updateInfo = result;
		if (result != null && result.hasUpdate()) {
			controller.handleUpdateResult(result);
			if (controller.checkMode==UpdateController.CHECK_MODE_MYPAGE){
				// Notifies only for a version code above the last notified one, which defaults to
				// -1. With 10 stored, a result of 12 notifies and saves 12, while a second 12
				// stays silent.
				if (result.getVersionCode()>UpdatePreferences.getInstance(controller.context).getLastNotifyBarVersion()) {
					controller.showNotification(result);
					UpdatePreferences.getInstance(controller.context).setLastNotifyBarVersion(result.getVersionCode());
				}
			} else if (controller.checkMode==UpdateController.CHECK_MODE_MAINACTIVITY) {
				// The dialog is requested when the version is newer than the stored one (default
				// 1) or the stored dialog flag is true (default true when never written).
				if (result.getVersionCode()>UpdatePreferences.getInstance(controller.context).getLastNotifyVersionInMainActivity()
						|| UpdatePreferences.getInstance(controller.context).isNotifyDialogThisVersion()) {
					controller.notifyShowDialog(result);
					UpdatePreferences.getInstance(controller.context).setLastNotifyVersionInMainActivity(result.getVersionCode());
					controller.setNotifyDialogShown(true);
				}
			} else {
				controller.notifyShowDialog(result);
			}
		} else {
			if (!NetworkUtils.isNetworkAvailable(controller.context)) {
				controller.notifyNoNetwork();
			} else {
				controller.notifyCheckFinished();
			}
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		controller.notifyCheckEnded();
		controller.notifyCheckCancelled();
	}

}
