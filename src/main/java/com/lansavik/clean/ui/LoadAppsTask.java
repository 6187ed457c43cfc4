/*
 * Rebuilds the fragment's app list in the background from appList via copyWithStates and sorts it
 * by name. It then hands the list to the fragment with a false flag, as long as the view is still
 * usable.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.model.AppEntry;
import com.lansavik.general.async.BackgroundTask;

import java.util.List;

class LoadAppsTask extends BackgroundTask<Void, Void, List<AppEntry>> {
    final SystemCleanFragment fragment;

    LoadAppsTask(SystemCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<AppEntry> doInBackground(Void... params) {
        List<AppEntry> copy = this.fragment.copyWithStates(this.fragment.appList);
        this.fragment.sortByName(copy);
        return copy;
    }

    @Override
    protected void onPostExecute(List<AppEntry> list) {
        super.onPostExecute(list);
        // The result is dropped once the fragment's view is gone.
        if (!this.fragment.isViewUnavailable()) {
            this.fragment.updateAppLists(list, false);
        }
    }
}
