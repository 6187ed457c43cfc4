/*
 * Loads the fragment's startup items in the background through scanStartupApps, delivers the
 * holder to onResultReady, then sets the fragment's taskPaused flag. Before the work starts, it
 * calls the fragment's onTaskCancelled.
 */
package com.lansavik.clean.ui;

import com.lansavik.general.async.SimpleTask;
import com.lansavik.general.exception.AppException;
import com.lansavik.general.storage.DebugLog;

class StartupAppLoadTask extends SimpleTask<StartupItemsHolder> {
    final AbsStartupAppFragment fragment;

    StartupAppLoadTask(AbsStartupAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected StartupItemsHolder computeResult() throws AppException, InterruptedException {
        return loadStartupItems();
    }

    @Override
    protected void onPrepare() {
        this.fragment.onTaskCancelled();
    }

    protected StartupItemsHolder loadStartupItems() throws AppException, InterruptedException {
        return this.fragment.scanStartupApps();
    }

    @Override
    protected void onPostExecuteWithException(StartupItemsHolder result, Exception e) {
        // An exception is logged but does not stop delivery; onResultReady still runs with
        // whatever result came back.
        if (e != null) {
            DebugLog.getInstance().logException(e);
        }
        this.fragment.onResultReady(result);
        AbsStartupAppFragment absStartupAppFragment = this.fragment;
        absStartupAppFragment.taskPaused = true;
    }
}
