/*
 * Loads privacy scan results for the fragment. A new PrivacyScanner is created on the UI thread
 * and its scan runs in the background. The result is then shown, or the activity closes on
 * failure, before cleaning starts.
 */
package com.lansavik.clean.ui;

import android.os.AsyncTask;

import com.lansavik.clean.checklist.CheckableItemList;
import com.lansavik.clean.checklist.PrivacyScanner;
import com.lansavik.clean.module.ids2.ResourceIds2;

import java.util.ArrayList;

class LoadPrivacyDataTask extends AsyncTask<Void, Void, ArrayList<CheckableItemList>> {
	final ClearPrivacyFragment fragment;

	LoadPrivacyDataTask(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.scanResult = new PrivacyScanner(fragment.getActivity());
		fragment.loadingView.startLoading();
	}

	@Override
	protected ArrayList<CheckableItemList> doInBackground(Void... params) {
		return loadData(params);
	}
	
	protected ArrayList<CheckableItemList> loadData(Void... params) {
		return fragment.scanResult.scan(fragment.currentScanItem);
	}

	protected void showResult(ArrayList<CheckableItemList> result) {
		if (fragment.isViewUnavailable())
			return;
		// A null result counts as a failure; an empty list still shows the empty view.
		if (result != null) {
			fragment.setGroups(result);
			if (result.isEmpty()) {
				fragment.loadingView.showEmpty();
			}
		} else {
			fragment.showToastResId(ResourceIds2.system_exception_warn);
			fragment.finishActivity();
		}
		// These steps run even after a failure has asked the activity to finish.
		fragment.updateCleanButton();
		fragment.startClean();

		fragment.selectedCount = fragment.scanResult.getTotalSize();
		fragment.updateCountText();
	}

	@Override
	protected void onPostExecute(ArrayList<CheckableItemList> result) {
		showResult(result);
	}

}
