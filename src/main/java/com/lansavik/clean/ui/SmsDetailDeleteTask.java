/*
 * Deletes the selected messages of one conversation in the background and removes each row from
 * the detail adapter once its deletion succeeds. doInBackground first resolves every position to
 * an entry, then deletes the entries in order and publishes each original position.
 * onProgressUpdate turns that position into the current adapter index. The UI is locked in
 * onPreExecute and unlocked in onDeleted.
 */
package com.lansavik.clean.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.util.Log;

import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.data.sms.SmsDao;
import com.lansavik.clean.data.sms.SmsEntry;

import java.util.ArrayList;
import java.util.List;

class SmsDetailDeleteTask extends AsyncTask<Void, Integer, Void> {

    final SmsDetailFragment fragment;
    private int[] positions;
    private List<SmsEntry> selectedEntries;
    /**
     * Counts the rows already removed from the adapter, used to shift later positions.
     */
    private int progress = 0;

    public SmsDetailDeleteTask(SmsDetailFragment fragment, int[] positions) {
        this.fragment = fragment;
        this.positions = positions;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressDialog.setMessage(fragment.getString(ResourceIds2.cleaning));
        fragment.progressDialog.show();
        fragment.cleanButton.setEnabled(false);
        fragment.adapter.setItemsEnabled(false);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        try {
            // Marks the activity result OK on each successful deletion; any exception in this
            // method, such as from a detached fragment, is swallowed.
            fragment.getActivity().setResult(Activity.RESULT_OK);
            // Earlier removals shift the adapter positions of later items
            int newProgress = values[0] - progress;
            if (fragment.adapter != null) {
                // For positions 2, 5 and 7 the removals hit indexes 2, 4 and 5; the shift matches
                // only when the positions ascend.
                fragment.adapter.removeItemAt(newProgress);
                progress++;
                if (!fragment.dataChanged) {
                    fragment.dataChanged = true;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            selectedEntries = new ArrayList<SmsEntry>(positions.length);
            for (int i = 0; i < positions.length; i++) {
                if (isCancelled()) {
                    return null;
                }
                SmsEntry entry = null;
                try {
                    entry = fragment.adapter.getItem(positions[i]);
                } catch (Exception e) {
                    Log.w("SmsDetailDeleteTask", "Lookup failed at position " + positions[i], e);
                }
                // A failed lookup still adds null, so selectedEntries stays aligned with
                // positions; deleting that null entry then throws and is logged without
                // publishing.
                selectedEntries.add(entry);
            }
            // All entries are looked up before any row is removed, so the positions still match
            // the adapter at that stage.
            ContentResolver resolver = fragment.getActivity().getContentResolver();
            List<SmsEntry> entries = selectedEntries;
            int total = entries.size();
            for (int i = 0; i < total && !isCancelled(); i++) {
                SmsEntry entry = entries.get(i);
                try {
                    SmsDao.delete(resolver, entry.getId());
                    // Progress is published only after the delete call returns, so a failed delete
                    // leaves its row in place.
                    publishProgress(positions[i]);
                } catch (Exception e) {
                    Log.w("SmsDetailDeleteTask", "Delete failed at position " + positions[i], e);
                }
            }
        } catch (Exception e) {
            Log.w("SmsDetailDeleteTask", "Deleting messages failed", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onDeleted(aVoid);
    }

    protected void onDeleted(Void result) {
        super.onPostExecute(result);
        if (!fragment.isViewUnavailable()) {
            fragment.progressDialog.hide();
            fragment.cleanButton.setEnabled(true);
            fragment.adapter.setItemsEnabled(true);
            // Leaves check mode and refreshes the conversation subtitle and the count tip, unless
            // the view is already gone.
            fragment.adapter.setCheckMode(false);
            fragment.smsEvent.updateSubtitle();
            fragment.updateCountTip();
        }
    }
}
