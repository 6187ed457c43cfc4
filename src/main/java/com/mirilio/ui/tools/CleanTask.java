/*
 * Runs the widget's scan-and-clean job for a WidgetAnimationActivity. onPrepare shows the
 * background and starts the fan. runInBackground scans with RunningProcessScanTask, counts the
 * checked targets into activity.selectedCount, cleans the list with CleanSelectedTask and returns
 * the total size of its items. onPostExecuteWithException stores that size in
 * activity.cleanedSize, sets the result text, ends the fan animators and starts the width
 * animation. cancelClean stops this task and whichever subtasks exist.
 */
package com.mirilio.ui.tools;

import android.view.View;

import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.scan.CleanSelectedTask;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.general.async.SafeTask;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.mirilio.R;

import java.util.List;

import z.hol.util.TimedCounter;

class CleanTask extends SafeTask {
	final WidgetAnimationActivity activity;
	private TimedCounter timer = new TimedCounter();
	private RunningProcessScanTask junkScanner;
	private CleanSelectedTask junkCleaner;

	CleanTask(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPrepare() {
		this.activity.background.setVisibility(View.VISIBLE);
		this.activity.startFanAnimation();
	}

	@Override
	protected Object runInBackground(Object[] args) {
		timer.start();
		junkScanner = new RunningProcessScanTask(activity.activity);
		// A cancellation check between steps lets cancelClean stop the job before the next subtask
		// starts.
		if (isCancelled()) {
			return null;
		}

		junkScanner.execute(true);
		if (isCancelled()) {
			return null;
		}

		List<AppCacheTarget> list = junkScanner.getResults();
		if (list == null) {
			return null;
		}

		for (AppCacheTarget target : list) {
			if (target.getChecked()) {
				activity.selectedCount++;
			}
		}

		junkCleaner = new CleanSelectedTask(this.activity.activity, list);

		junkCleaner.setEventListener(activity);
		if (isCancelled()) {
			return null;
		}

		junkCleaner.execute(true);
		long cleanedSize = CleanSelectedTask
				.totalSize(junkCleaner.getItems());

		timer.stop();
		// keep the fan spinning for at least two seconds
		if (timer.getElapsedTime() <= 2000) {
			try {
				// For example, if scanning and cleaning took 700 ms, this sleeps 1300 ms.
				Thread.sleep(2000 - timer.getElapsedTime());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return cleanedSize;
	}

	public void cancelClean() {
		cancel(true);

		// The subtask fields stay null until runInBackground creates them, so a cancel that
		// arrives early skips them.
		if (junkScanner != null) {
			junkScanner.cancel();
		}

		if (junkCleaner != null) {
			junkCleaner.cancel();
		}
	}

	@Override
	protected void onPostExecuteWithException(Object result, Exception ex) {
		// A null result from any early return in runInBackground counts as 0 and shows the
		// widget_is_best text.
		this.activity.cleanedSize = result == null ? 0L : (Long) result;

		if (activity.cleanedSize == 0) {
			this.activity.resultNum.setText("");
			this.activity.resultTip.setText(R.string.widget_is_best);
		} else {
			String sizeText = FileSizeFormatter.formatFileSize(
					activity.cleanedSize, true, null);
			this.activity.resultNum.setText(sizeText);
			this.activity.resultTip.setText(R.string.widget_cleaned);
		}

		this.activity.fanController.resumeAnimators();

		this.activity.startProgressAnimation();
	}
}
