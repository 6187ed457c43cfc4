/*
 * Deletes every message of the given conversations in the background while a progress view is
 * shown. Each deleted message publishes progress, which counts it and marks the fragment changed.
 * When the task ends, the view is restored, a failure toast may appear and the SMS list is
 * reloaded.
 */
package com.lansavik.clean.ui;

import android.content.ContentResolver;

import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.data.sms.SmsDao;
import com.lansavik.clean.data.sms.SmsEntry;
import com.lansavik.general.async.SimpleTask;

import java.util.List;

class SmsDeleteTask extends SimpleTask {

    final SmsCleanFragment fragment;
    private List<SmsConversation> conversations;
    private int deletedCount = 0;
    /**
     * Holds an exception caught inside deleteMessages, because that exception does not escape
     * computeResult.
     */
    private Exception failure;

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        // An exception from the task framework takes precedence over one caught during deletion.
        onFinished((Void) result, e != null ? e : failure);
    }

    @Override
    protected Object computeResult() {
        return deleteMessages();
    }

    public SmsDeleteTask(SmsCleanFragment fragment, List conversations) {
        this.fragment = fragment;
        this.conversations = conversations;
    }

    @Override
    protected void onPrepare() {
        fragment.progressView.setMessage(fragment.getString(ResourceIds2.cleaning));
        fragment.progressView.show();
        fragment.cleanButton.setEnabled(false);
    }

    @Override
    protected void onUpdateProgress(Object... values) {
        super.onUpdateProgress(values);
        deletedCount++;
        if (!fragment.changed) {
            fragment.changed = true;
        }
    }

    protected Void deleteMessages() {
        try {
            ContentResolver resolver = fragment.getActivity().getContentResolver();
            int total = conversations.size();
            // Cancellation is checked before each conversation and before each message, so a
            // cancelled run stops between single deletions.
            for (int n = 0; n < total && !isCancelled(); n++) {
                List<SmsEntry> detail = conversations.get(n).getDetails();
                final int detailCount = detail.size();
                for (int i = 0; i < detailCount; i++) {
                    if (isCancelled()) {
                        return null;
                    }
                    final SmsEntry entry = detail.get(i);
                    SmsDao.delete(resolver, entry.getId());
                    publishProgress();
                }
            }
        } catch (Exception e) {
            // A failure ends the whole run; messages deleted before it stay deleted and have
            // already been counted.
            failure = e;
        }
        return null;
    }

    protected void onFinished(Void result, Exception e) {
        // When the view is gone, nothing is updated or reloaded.
        if (!fragment.isViewUnavailable()) {
            fragment.progressView.hide();
            fragment.cleanButton.setEnabled(true);
            if (e != null) {
                fragment.showToastResId(ResourceIds2.faild);
            }
            fragment.loadSms();
        }
    }
}
