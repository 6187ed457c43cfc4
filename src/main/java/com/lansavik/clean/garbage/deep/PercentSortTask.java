/*
 * Re-sorts the owner adapter's app list in place with sizeComparator. It then sets each app's
 * percent against the size of the first app after sorting, and repopulates the list views when
 * that succeeds.
 */
package com.lansavik.clean.garbage.deep;

import java.util.Collections;
import java.util.List;

import com.lansavik.general.async.SimpleTask;

import z.hol.util.math.PercentCalculator;

class PercentSortTask extends SimpleTask {

    final AppGarbageFragment owner;

    PercentSortTask(AppGarbageFragment fragment) {
        this.owner = fragment;
    }

    @Override
    protected void onPostExecuteWithException(Object result, Exception exception) {
        onSortDone((Boolean) result, exception);
    }

    @Override
    protected Object computeResult() {
        return computePercentages();
    }

    protected Boolean computePercentages() {
        List<AppGarbageInfo> apps = owner.adapter.items;
        // A null list returns false, and onSortDone then leaves the views untouched.
        if (apps == null) return false;

        Collections.sort(apps, owner.sizeComparator);
        // The first item after sorting is the base; an empty list uses 0 but has nothing to loop
        // over.
        long totalSize = apps.isEmpty() ? 0 : apps.get(0).size;

        for (AppGarbageInfo info : apps) {
            info.percent = PercentCalculator.percent(totalSize, info.size);
        }

        return true;
    }

    protected void onSortDone(Boolean result, Exception exception) {
        super.onPostExecuteWithException(result, exception);
        if (result != null && result) {
            owner.listWrapper.populateViews();
        }
    }

}
