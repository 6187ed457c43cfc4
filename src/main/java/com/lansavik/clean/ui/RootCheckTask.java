/*
 * Shows a root-checking progress dialog and runs a task body that does no work. When it is done,
 * it posts a RootCheckFinishRunnable to the UI handler half a second later, which hides the dialog
 * and goes on to disable the entry.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.helper.RootTask;
import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.util2.UiHandler;

import app.shell.ScreenCapController;

class RootCheckTask extends RootTask<Void, Void, Void> {
    final SystemCleanFragment fragment;
    AppEntry info;

    public RootCheckTask(SystemCleanFragment fragment, ScreenCapController shell, AppEntry info) {
        super(shell);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    protected void onPrepare() {
        super.onPreExecute();
        this.fragment.progressDialog.setMessageResId(ResourceIds2.tip_root_checking);
        this.fragment.progressDialog.show();
    }

    @Override
    protected Void runTask() {
        return null;
    }

    @Override
    protected void onPostExecuteWithException(Void result, Exception exception) {
        super.onPostExecuteWithException(result, exception);
        if (!this.fragment.isViewUnavailable()) {
            // Skipped when the fragment's view is gone; the 500 ms delay leaves the dialog on
            // screen briefly before it is hidden.
            UiHandler.getInstance().postDelayed(new RootCheckFinishRunnable(this), 500L);
        }
    }
}
