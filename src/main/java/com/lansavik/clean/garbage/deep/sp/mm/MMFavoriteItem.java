/*
 * Card for the favorite category: a click hands the scanned media items to SpDeepDetailFragment,
 * and while attached it listens on the bus for DocumentCleanEvent. When that event reports files,
 * those that reached zero size leave the displayed list, the card refreshes, and the change is
 * re-posted as a PicturesCleanEvent so MMCleanFragment adjusts the app total.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.CleanItemsPresenter;
import com.lansavik.clean.garbage.deep.sp.DocumentCleanEvent;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.garbage.deep.sp.SpDeepDetailFragment;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorCommonActivity;

public class MMFavoriteItem extends CleanItemsPresenter {

    public MMFavoriteItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Paired with the unregister in onDetach; the @Subscribe method below only receives events
        // in between.
        BusHolder.getBus().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
    }

    /**
     * Opens the detail page only when mediaFilter.elapsed() reaches 1000 after stop(), and resets
     * the filter before anything else.
     */
    @Override
    public void onClick(View v) {
        mediaFilter.stop();
        if (mediaFilter.elapsed() >= 1000) {
            mediaFilter.reset();
            StatsReporter.getInstance().reportWxImage();
            // Stored under this class's name, which is also the value passed in the bundle below,
            // so both refer to one DelayedCache entry.
            DelayedCache.getInstance().put(getClass().getName(), scannedItems);
            Bundle b = new Bundle();
            b.putString("com.lansavik.clean.garbage.deep.sp.from", getClass().getName());
            MajorCommonActivity.startWithArgs(getActivity(), SpDeepDetailFragment.class.getName(), b);
        }
    }

    @Subscribe
    public void onSubDataChanged(DocumentCleanEvent evt) {
        // A null item list is ignored entirely, with no refresh and no re-post.
        if (evt.items != null) {
            for (PackageCleanItem file : evt.items) {
                if (file.getSize() <= 0) {
                    displayedFiles.remove(file);
                }
            }
            setDisplayedFiles(displayedFiles);
            // Sends the cleaned items and size on as a PicturesCleanEvent, the event
            // MMCleanFragment subscribes to.
            BusHolder.getBus().post(new PicturesCleanEvent(evt.items, evt.size));
        }
    }
}
