/*
 * Deletes every call-log entry in the given groups through the content resolver in the background,
 * with a progress dialog shown before and hidden after. Each deleted entry publishes progress,
 * which on the UI thread counts it and marks the fragment as cleaned. Afterwards the clean button
 * is re-enabled and the fragment reloads its call logs, so the list reflects the deletions.
 */
package com.lansavik.clean.ui;

import android.content.ContentResolver;

import com.lansavik.clean.module.R;
import com.lansavik.clean.data.calllog.CallLogDao;
import com.lansavik.clean.data.calllog.CallLogItem;
import com.lansavik.general.async.SimpleTask;

import java.util.List;

class CallLogDeleteTask extends SimpleTask<Void> {
	
	final CalllogCleanFragment fragment;
	
    private List<CallLogGroup> groups;

    private int deletedCount = 0;

    public CallLogDeleteTask(CalllogCleanFragment fragment, List<CallLogGroup> groups) {
        super();
        this.fragment = fragment;
        this.groups = groups;
    }

    @Override
    protected void onPrepare() {
    	fragment.loadingDialog.setMessage(fragment.getString(R.string.cleaning));
    	fragment.loadingDialog.showProgress();
        fragment.cleanButton.setEnabled(false);
    }
    
    @Override
    protected Void computeResult() {
    	return deleteLogs();
    }
    
    @Override
    protected void onUpdateProgress(Object... values) {
        // deletedCount is only incremented here, on the UI thread, once per published entry.
        deletedCount++;
        if (!fragment.cleaned) {
        	fragment.cleaned = true;
        }
    }
    
    protected Void deleteLogs() {
        ContentResolver cr = fragment.getActivity().getContentResolver();
        int groupCount = groups.size();
        for (int i = 0; i < groupCount; i++) {
            // Cancellation is checked before each group and before each entry, so deletions
            // already made are kept.
            if (isCancelled()) {
                break;
            }
            CallLogGroup group = groups.get(i);
            List<CallLogItem> items = group.getItems();
            int count = items.size();
            for (int j = 0; j < count; j++) {
                if (isCancelled()) {
                    return null;
                }
                CallLogDao.deleteCall(cr, items.get(j).getLogId());

                publishProgress();
            }
        }
        
        return null;
    }

	@Override
	protected void onPostExecuteWithException(Void result, Exception exception) {
		onDeleted(result, exception);
	}
	
	protected void onDeleted(Void result, Exception exception) {
        // When the view is gone, the dialog and the button are left alone.
        if (fragment.isViewUnavailable()) {
            return;
        }


        fragment.loadingDialog.hideProgress();
        fragment.cleanButton.setEnabled(true);
        fragment.loadCallLogs();
    }
	
}
