/*
 * Shows the long-term picture card. While attached, it takes LongTermFileGroup updates from the
 * bus, prunes emptied entries from its list, re-posts the totals as a PicturesCleanEvent, and
 * calls scheduleNotify once nothing is left. A click, at most one per second, reports a stat,
 * caches scannedItems and opens SpDeepDetailFragment.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.LongTermFileGroup;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanBase;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.garbage.deep.sp.SpDeepDetailFragment;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorCommonActivity;

public class QQDetailItem extends PicturesCleanBase {

    public QQDetailItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Paired with unregister in onDetach, so events arrive only while the item is attached.
        BusHolder.getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // ignore repeated clicks within one second
        mediaFilter.stop();
        // A click counts only when 1000 ms or more have passed; reset() runs only for accepted
        // clicks.
        if (mediaFilter.getElapsed() >= 1000L) {
            mediaFilter.reset();
            StatsReporter.getInstance().reportQqImage();
            // The cache key and the from argument are both getClass().getName(), so a subclass
            // gets its own key.
            DelayedCache.getInstance().put(getClass().getName(), scannedItems);
            Bundle args = new Bundle();
            args.putString("com.lansavik.clean.garbage.deep.sp.from", getClass().getName());
            MajorCommonActivity.startWithArgs(getActivity(),
                    SpDeepDetailFragment.class.getName(), args);
        }
    }

    @Subscribe
    public void onSubDataChanged(LongTermFileGroup group) {
        // A null items list skips the pruning, the refresh, the event and the empty check.
        if (group.items != null) {
            for (PackageCleanItem item : group.items) {
                if (item.getSize() <= 0) {
                    displayedFiles.remove(item);
                }
            }
            setDisplayedFiles(displayedFiles);
            BusHolder.getBus().post(
                    new PicturesCleanEvent(group.items, group.size));
            // This check runs after the event is posted, so listeners see the final totals before
            // the notify is scheduled.
            if (displayedFiles == null || displayedFiles.isEmpty()) {
                scheduleNotify();
            }
        }
    }
}
