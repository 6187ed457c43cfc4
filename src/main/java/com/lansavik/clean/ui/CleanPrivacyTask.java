/*
 * Runs the privacy clean off the UI thread. onPreExecute marks the fragment as cleaning and locks
 * the clean button. The background step turns each chosen item's category into a cleaner through
 * CleanerFactory and runs it with the fragment's clean listener. onPostExecute then switches the
 * fragment to the finished state and rebuilds its group list.
 */
package com.lansavik.clean.ui;

import android.os.AsyncTask;
import android.view.View;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.CleanerFactory;

import java.util.ArrayList;
import java.util.List;

class CleanPrivacyTask extends AsyncTask<Void, Void, Void> {
	final ClearPrivacyFragment fragment;

	public CleanPrivacyTask(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.state = ClearState.CLEANNING;
		fragment.onekeyCleanButton.setClickable(false);
		fragment.scanLogText.setVisibility(View.VISIBLE);
		fragment.scanLogText.setText("");
	}

	@Override
	protected Void doInBackground(Void... params) {
		return cleanAll(params);
	}
	
	protected Void cleanAll(Void... params) {
		// Iterates over a copy, so the loop never walks the fragment's own cleanItems list.
		List<ScanItem> clearItems = new ArrayList<ScanItem>();
		clearItems.addAll(fragment.cleanItems);
		if (fragment.cleanAdapter != null) {
			for (ScanItem item : clearItems) {
				cleanItem(item.getCategory());
			}
		}
		return null;
	}

	private void cleanItem(int category) {
		// Looks up the scanned task for this category in the current scan; a category the factory
		// returns no cleaner for is skipped.
		CleanTask cleantask = fragment.scanResult.findItem(fragment.currentScanItem, category);
		CleanTask task = CleanerFactory.createCleaner(fragment.getActivity(), cleantask,
				CleanMode.privacyclean);
		if (task != null) {
			task.setEventListener(fragment.cleanListener);
			task.execute(true);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void showCleanResult(Void r) {
		super.onPostExecute(r);
		// Stops here if the fragment's view is gone, so no widget is touched after the view is
		// torn down.
		if (fragment.isViewUnavailable())
			return;
		fragment.state = ClearState.CLEAN_FINISH;
		fragment.showToastResId(ResourceIds2.clean_finish);
		fragment.showCleanFinished();
		// A fresh adapter is built only when clean groups remain; with none, the list keeps its
		// current adapter.
		if (fragment.cleanGroups != null && fragment.cleanGroups.size() > 0) {
			fragment.defaultPanel.setVisibility(View.GONE);
			fragment.loadingView.setVisibility(View.VISIBLE);
			fragment.groupAdapter = new PrivacyExpandableAdapter(fragment, fragment.getActivity(), fragment.cleanGroups);
			fragment.expandableList.setAdapter(fragment.groupAdapter);
		}
		fragment.onScanFinished();
	}

	@Override
	protected void onPostExecute(Void r) {
		showCleanResult(r);
	}

}
