/*
 * Runs the clean step of DeepCleanFragment's card through SimpleTask's prepare, compute and
 * post-execute stages. onPrepare locks the button and snapshots the total. cleanFiles hands the
 * fragment's selectedItems to a FileCleanTask whose progress and events go back to the fragment.
 * onCleanDone shows the result view, hides the button, and records the snapshot size in the
 * setting module when there is one.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.scan.CleanMode;
import com.lansavik.clean.scan.FileCleanTask;
import com.lansavik.general.async.SimpleTask;
import com.mirilio.IModuleSetting;

class CleanGarbageTask extends SimpleTask {

    private FileCleanTask cleaner;
    /**
     * Total captured when cleaning starts. SubtractSizeRunnable lowers owner.totalSize while the
     * cleaner runs, so the recorded amount uses this starting value.
     */
    private long sizeToClean;
    final DeepCleanFragment owner;

    CleanGarbageTask(DeepCleanFragment fragment) {
        this.owner = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception exception) {
        onCleanDone((Boolean) result, exception);
    }

    @Override
    protected Object computeResult() {
        return cleanFiles();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        owner.actionButton.setEnabled(false);
        owner.actionButton.setText(StringRes2.cleaning);
        owner.progressBar.setVisibility(View.VISIBLE);
        sizeToClean = owner.totalSize;
    }

    protected Boolean cleanFiles() {
        if (owner.selectedItems != null && !owner.selectedItems.isEmpty()) {
            // Uses the application context for the cleaner and registers the fragment as both
            // progress and event listener, so its onProgress and onEvent drive the card while
            // files are removed.
            cleaner = new FileCleanTask(owner.getActivity().getApplicationContext(), owner
                    .selectedItems, CleanMode.deapclean);
            cleaner.setProgressListener(owner);
            cleaner.setEventListener(owner);
            cleaner.execute(true);
            return true;
        }

        // A null or empty selection returns false without starting any cleaner.
        return false;
    }

    protected void onCleanDone(Boolean result, Exception exception) {
        super.onPostExecuteWithException(result, exception);

        if (result != null && result) {
            owner.resultView.setVisibility(View.VISIBLE);
            owner.actionButton.setVisibility(View.INVISIBLE);
        } else {
            owner.resultView.setVisibility(View.VISIBLE);
            owner.actionButton.setVisibility(View.INVISIBLE);
            // On a false result, the fragment's finish path (progress 1010) runs, which posts
            // ScanFinishRunnable and removes the card.
            owner.onProgress(1010);
        }
        // If the setting module is missing, or nothing was selected at the start, no cleaned size
        // is recorded.
        IModuleSetting select = (IModuleSetting) ModuleOperator.getModule("setting",
                IModuleSetting.class);
        if (select != null) {
            if (sizeToClean>0) {
                select.recordCleanedSize(sizeToClean);
            }
        }
    }
}
