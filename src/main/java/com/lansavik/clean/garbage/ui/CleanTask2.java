/*
 * Runs the deep-clean pass off the UI thread. onPreExecute switches the fragment to CLEANNING and
 * clears the log. The background loop turns each finished or cancelled scan task into a cleaner
 * job that reports to the fragment's progress and event listeners. onPostExecute sets CLEAN_FINISH
 * and shows the result. cancelClean and the loop coordinate through the selectedJobs lock so that
 * every job that was started can be cancelled.
 */
package com.lansavik.clean.garbage.ui;

import android.os.AsyncTask;
import android.view.View;

import com.lansavik.clean.CleanTask;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.CleanerFactory;
import com.lansavik.clean.module.R;
import com.lansavik.clean.settings.StatsReporter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

class CleanTask2 extends AsyncTask<Void, Void, Void> {

	final ClearDetailFragment fragment;
	/**
	 * Guarded by its own monitor. It holds every cleaner job created so far, which lets
	 * cancelClean reach them.
	 */
	private Set<CleanTask> selectedJobs = new HashSet<CleanTask>();
	
	public CleanTask2(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		fragment.state = ScanState.CLEANNING;
		fragment.oneKeyButton.setClickable(false);
		fragment.scanLog.setVisibility(View.VISIBLE);
		fragment.scanLog.setText("");
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return cleanInBackground(params);
	}

	protected Void cleanInBackground(Void... params) {
		if (fragment.scanner == null) {
			return null;
		}
		
		Collection<CleanTask> taskList = fragment.scanner.getTasks();
		if (taskList == null) {
			return null;
		}
		
		try {
			for (CleanTask task : taskList) {
				
				if (isCancelled()) {
					return null;
				}
				
				// 只清理已扫描完成或已取消的任务
				if (task == null || task.getState() != TaskState.FINISHED && task.getState() != TaskState.CANCELED) {
					continue;
				}
			
				CleanTask job = CleanerFactory.createCleaner(fragment.getActivity(), task, CleanMode.deapclean);
				if (job != null) {
					// The add and the cancellation check share a lock with cancelClean. A job
					// created while cancelClean runs either lands in the set that cancelClean
					// iterates, or sees isCancelled here and is cancelled.
					synchronized (selectedJobs) {
						selectedJobs.add(job);
						if (isCancelled()) {
							job.cancel();
						}
					}
					job.setProgressListener(fragment.cleanListener);
					job.setEventListener(fragment.adapterListener);
					job.execute(true);
				}
			}
		} catch (Exception e) {
			// Any exception ends the loop and is reported as an "unknown" clean failure. The
			// method still returns null, so onPostExecute runs unless the task was cancelled.
			StatsReporter.getInstance().reportCleanFail("unknown");
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		onCleanFinished(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public void cancelClean() {
		if (isCancelled()) {
			return;
		}
		
		synchronized (selectedJobs) {
			cancel(true);
			for (CleanTask job : selectedJobs) {
				job.cancel();
			}
		}
	}

	protected void onCleanFinished(Void result) {
		super.onPostExecute(result);
		
		// If the view is gone, the state stays CLEANNING and no result is shown.
		if (!fragment.isViewUnavailable()) {
			fragment.state = ScanState.CLEAN_FINISH;
			fragment.dataChanged = true;
			fragment.showToastResId(R.string.clean_finish);
			fragment.showSimpleCleanResult();
		}
	}

}
