/*
 * Runs a fragment's delete as a task. onPrepare shows a progress dialog, computeResult deletes the
 * fragment's checked items, and onCleanDone closes the dialog, resets the delete button on success
 * and reports the outcome back to the fragment.
 */
package com.lansavik.clean.garbage.deep;

import com.lansavik.baseui.view.dialog.ProgressDialogHelper;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.general.async.SimpleTask;

import java.util.ArrayList;

public class CleanTask extends SimpleTask {
    final AbsItemCleanFragment fragment;
    private ProgressDialogHelper progressDialog;

    protected CleanTask(AbsItemCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception e) {
        onCleanDone((Boolean) result, e);
    }

    @Override
    protected Object computeResult() {
        return runClean();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        progressDialog = new ProgressDialogHelper(fragment.getActivity(), 0, null, false, null);
        progressDialog.setMessage(fragment.getString(StringRes2.clean_wait));
        progressDialog.show();
    }

    protected Boolean runClean() {
        // getCheckedItems may return null, and deleteItems receives it unchanged.
        ArrayList itemList = fragment.getCheckedItems();
        return fragment.deleteItems(itemList);
    }

    protected void onCleanDone(Boolean result, Exception e) {
        // The base handling runs here and not from onPostExecuteWithException, so a subclass that
        // overrides onCleanDone decides whether it still runs.
        super.onPostExecuteWithException(result, e);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result != null && result) {
            fragment.deleteButton.setText(fragment.deleteLabel);
            fragment.deleteButton.setEnabled(false);
        }
        // A null result is reported as false.
        fragment.onItemsDeleted(result != null ? result : false);
    }
}
