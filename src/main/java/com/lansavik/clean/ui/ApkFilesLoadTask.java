/*
 * Loads the list of APK files to clean. Before running it shows the list's loading state and
 * disables the one-key button. In the background it reuses the fragment's cached scanResults, or
 * scans and caches them, and keeps only entries whose files still exist, sorted by the fragment's
 * size comparator. Afterwards it fills the adapters and re-enables the button, or shows the empty
 * tip.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.model.ApkFileInfo;
import com.lansavik.clean.scan.ApkScanTask;
import com.mirilio.model.NamedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ApkFilesLoadTask extends AsyncTask<Void, Void, List<ApkFileInfo>> {

    final ApkFilesManagerFragment fragment;

    public ApkFilesLoadTask(ApkFilesManagerFragment fragment) {
    	super();
        this.fragment = fragment;
        context = fragment.getActivity();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        fragment.listView.startLoading();
        fragment.oneKeyButton.setEnabled(false);
    }
    
    private Context context;

	@Override
	protected List<ApkFileInfo> doInBackground(Void... params) {
		return loadApkFiles(params);
	}

    protected List<ApkFileInfo> loadApkFiles(Void... params) {
    	List<NamedItem> result = null;
    	
    	if(fragment.scanResults == null) {
    		ApkScanTask task = new ApkScanTask(context);
    		task.execute(true);
    		
    		result = task.getItems();
    		
    		// A null scan result leaves scanResults null, so the next load scans again.
    		fragment.scanResults = result;
    	} else {
    		result = fragment.scanResults;
    	}

		List<ApkFileInfo> fileList = null;

		if (result != null && !result.isEmpty()) {
			fileList = new ArrayList<ApkFileInfo>(result.size());
			for (NamedItem item : result) {
				CacheTarget apkInfo = (CacheTarget) item;

				// Entries whose path no longer exists, such as APKs deleted since the cached scan,
				// are skipped.
				if (new File(apkInfo.name).exists()) {
					fileList.add(fragment.buildFileInfo(apkInfo));
				} else {
					continue;
				}

				Collections.sort(fileList, ApkFilesManagerFragment.SIZE_COMPARATOR);
			}

		}

		// This is null when the scan found nothing; showApkFiles treats null and an empty list
		// alike.
		return fileList;
	}

	@Override
	protected void onPostExecute(List<ApkFileInfo> result) {
		showApkFiles(result);
	}

    protected void showApkFiles(List<ApkFileInfo> result) {
        super.onPostExecute(result);

        // Returns before touching any view when the fragment's view is gone.
        if (fragment.isViewUnavailable()) {
            return;
        }

        fragment.listView.stopLoading();

		if (result != null && !result.isEmpty()) {
			fragment.updateAdapters(result);
            fragment.oneKeyButton.setEnabled(true);
            fragment.updateCleanButton();
        } else {
        	fragment.noFileTip.setVisibility(View.VISIBLE);
        	fragment.showEmptyState();
        }

    }
}
