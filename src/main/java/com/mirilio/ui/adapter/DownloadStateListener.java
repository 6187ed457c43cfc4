package com.mirilio.ui.adapter;

import android.text.TextUtils;

import com.market.api.model.AppInfo;
import z.hol.net.download.DownloadListener;
import z.hol.net.download.task.DownloadTaskDetail;

/**
 * 监听下载信息变化，刷新对应的UI
 * 
 */
class DownloadStateListener extends DownloadListener {

	final MoreToolsAdapter adapter;
	
	DownloadStateListener(MoreToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAdded(long id) {}

	@Override
	public void onStarted(long taskId) {
		refreshItem(taskId);
	}

	@Override
	public void onResumed(long taskId) {
		refreshItem(taskId);
	}

	@Override
	public void onPaused(long taskId) {
		refreshItem(taskId);
	}

	@Override
	public void onCompleted(long taskId) {
		refreshItem(taskId);
	}

	@Override
	public void onCancelled(long taskId) {
		refreshItem(taskId);
	}

	@Override
	public void onProgress(long taskId, long offset, long length) {
		refreshItem(taskId);
	}

	@Override
	public void onSpeedChanged(long id, long speed, long left) {
	}

	@Override
	public void onStatusChanged(long taskId, int status) {
        refreshItem(taskId);
	}

	/**
	 * Maps the task id to its package name, then finds the first row whose getPackageName() equals it
	 * and rebinds only that row. Nothing happens without a manager, when the task is unknown, when
	 * the package name is empty, or when no row matches.
	 */
	private void refreshItem(long taskId) {
        if (adapter.downloadManager != null) {
            DownloadTaskDetail task = (DownloadTaskDetail) adapter.downloadManager.getTaskDetail(taskId);

            if (task != null) { // task ready
                final String packageName = task.getTask().getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    // locate item
                    int position = -1;
                    for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
                        AppInfo appInfo = adapter.items.get(i);
                        if (packageName.equals(appInfo.getPackageName())) {
                            position = i; break;
                        }
                    }

                    if (position != -1) adapter.notifyItemChanged(position);
                }
            }
        }
	}

}
