/*
 * Shows the received-files card, setting its texts and icon on attach. While attached, it takes
 * ArchivedFileGroup updates from the bus, prunes emptied entries and re-posts the totals as a
 * PicturesCleanEvent. Its action button opens QQReceiverDetailActivity, with the current list
 * handed over through DelayedCache.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.ArchivedFileGroup;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.general.device.BusHolder;

public class QQReceiverItem extends QQCacheItem {

    public QQReceiverItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        BusHolder.getBus().register(this);
        setTitle(getActivity().getString(StringRes2.sp_title_receiver_files));
        setActionText(
                getActivity().getString(StringRes2.sp_action_view_and_clean));
        icon.setImageResource(DrawableRes2.ic_d_sp_reciever_file);
        title.setText(StringRes2.sp_item_title_receiver_files);
        desc.setText(
                StringRes2.sp_item_desc_receiver_files);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
    }

    @Override
    protected void setTotalSize(long size) {
        // below 32 KB the item is not worth showing
        if (size < 32 * 1024) {
            scheduleNotify();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view do nothing.
        if (v == actionButton) {
            // The list is cached under this class name before the activity starts, and the stat is
            // reported after the start call.
            DelayedCache.getInstance().put(getClass().getName(), displayedFiles);
            getActivity().startActivity(
                    new Intent(getActivity(), QQReceiverDetailActivity.class));
            StatsReporter.getInstance().reportQqReceive();
        }
    }

    @Subscribe
    public void onSubDataChanged(ArchivedFileGroup group) {
        if (group.items != null) {
            // Only this item's own list loses entries with size zero or below; the event carries
            // all of group.items.
            for (PackageCleanItem item : group.items) {
                if (item.getSize() <= 0) {
                    displayedFiles.remove(item);
                }
            }
            setDisplayedFiles(displayedFiles);
            BusHolder.getBus().post(
                    new PicturesCleanEvent(group.items, group.size));
        }
    }
}
