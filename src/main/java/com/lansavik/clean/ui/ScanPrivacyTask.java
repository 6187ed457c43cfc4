/*
 * Drives one privacy scan for the fragment. onPreExecute resets its counters, creates a
 * CleanTaskGroup wired to the fragment's listeners and marks every task type unchecked. The
 * background step runs that group. Both completion and cancellation end in finishScan, which may
 * start another scan.
 */
package com.lansavik.clean.ui;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.scan.CleanTaskGroup;

import java.util.HashMap;

class ScanPrivacyTask extends AsyncTask<Void, Void, Void> {
	final ClearPrivacyFragment fragment;

	ScanPrivacyTask(ClearPrivacyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.smsTotal = 0;
		FragmentActivity context = fragment.getActivity();
		fragment.loadingView.showLoading();
		fragment.state = ClearState.SCANNING;
		fragment.currentScanItem = new CleanTaskGroup(fragment.context);
		fragment.currentScanItem.setEventListener(fragment.cleanListener);
		fragment.currentScanItem.setProgressListener(fragment.scanListener);
		fragment.checkedStates = new HashMap<Integer, Boolean>();
		fragment.scanLogText.setVisibility(View.INVISIBLE);
		for (CleanTask task : fragment.currentScanItem.getTasks()) {
			fragment.checkedStates.put(task.getType(), false);
		}
		// The activity check comes after setup, so the fields are fresh even when the scan is
		// cancelled at once.
		if (context == null) {
			cancelScan();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return doScan(params);
	}

	protected Void doScan(Void... params) {
		fragment.currentScanItem.execute(true);
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		fragment.smsInitialized = true;
		finishScan();
	}

	public void cancelScan() {
		fragment.state = ClearState.SCAN_FINISH;
		// Guards against cancelling twice; the state is still set to SCAN_FINISH first.
		if (isCancelled()) {
			return;
		}
		cancel(true);
		if (fragment.currentScanItem != null) {
			fragment.currentScanItem.cancel();
		}
	}

	protected void onScanDone(Void r) {
		super.onPostExecute(r);
		if (fragment.isViewUnavailable())
			return;
		finishScan();
	}

	private void finishScan() {
		fragment.state = ClearState.SCAN_FINISH;
		// startScanning runs when smsInitialized is false or cancelRequested is true; otherwise
		// the scan just ends.
		if (fragment.smsInitialized && !fragment.cancelRequested) {
		} else {
			fragment.startScanning();
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		onScanDone(result);
	}

}
