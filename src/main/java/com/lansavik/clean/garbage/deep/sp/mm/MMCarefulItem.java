/*
 * Card for files the scan put in the careful group: instead of cleaning in place, a click packs
 * its displayed files into an AppGarbageInfo and opens AppDeepCleanFragment on a sub page. It
 * inherits the MMCacheItem setup and then replaces the texts, and it listens on the bus between
 * onAttach and onDetach. When a VideoCleanEvent reports cleaned files, it drops those now empty
 * and forwards the change as a PicturesCleanEvent so the owning fragment can adjust its totals.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.image.loader.PackageIconUri;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.AppDeepCleanFragment;
import com.lansavik.clean.garbage.deep.AppGarbageInfo;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.garbage.deep.sp.VideoCleanEvent;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ThemeRes;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorCommonActivity;

import java.util.ArrayList;

public class MMCarefulItem extends MMCacheItem {

    public MMCarefulItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Must be matched by the unregister in onDetach; without registration the @Subscribe
        // method below never fires.
        BusHolder.getBus().register(this);
        // MMCacheItem.onAttach already disabled it, and MMCacheItem.onFilesChanged enables it
        // again once files arrive.
        actionButton.setEnabled(false);

        Activity activity = getActivity();
        setTitle(activity.getString(StringRes2.sp_title_carful));
        setActionText(activity.getString(StringRes2.sp_action_goto_clean));
        icon.setImageResource(DrawableRes2.ic_d_sp_cache);
        title.setText(StringRes2.sp_item_title_mm_careful);
        desc.setText(StringRes2.sp_item_desc_careful);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        AppGarbageInfo garbageInfo = null;
        // Assumes displayedFiles is an ArrayList; any other List type would throw
        // ClassCastException here.
        ArrayList<PackageCleanItem> selectedItems = (ArrayList<PackageCleanItem>) displayedFiles;
        for (PackageCleanItem file : selectedItems) {
            // Package name, label and icon come from the first file only; later files just add to
            // items and size. Example: files of 300 and 700 bytes give one info with two items and
            // size 1000.
            if (garbageInfo == null) {
                garbageInfo = new AppGarbageInfo();
                garbageInfo.packageName = file.getPackageInfo().packageName;
                garbageInfo.items = new ArrayList<PackageCleanItem>(selectedItems.size());
                garbageInfo.label = file.getLabel();
                garbageInfo.iconUri = Uri.parse(PackageIconUri.forPackage(garbageInfo.packageName));
            }
            garbageInfo.items.add(file);
            garbageInfo.size += file.getSize();
        }
        // With no displayed files garbageInfo stays null and the click does nothing.
        if (garbageInfo != null) {
            // Handed over through DelayedCache under the AppDeepCleanFragment class name, the same
            // key MMCleanFragment reads on creation.
            DelayedCache.getInstance().put(AppDeepCleanFragment.class.getName(), garbageInfo);
            Bundle data = new Bundle();
            data.putInt("subPager", 1);
            Activity activity = getActivity();
            Intent intent = MajorCommonActivity.createIntent(activity, AppDeepCleanFragment.class.getName(), data);
            intent.putExtra("themeRes", ThemeRes.DesignTheme);
            intent.putExtra("title", activity.getString(StringRes2.sp_title_carful));
            activity.startActivity(intent);
        }
    }

    @Subscribe
    public void onSubDataChanged(VideoCleanEvent evt) {
        if (evt.items != null) {
            for (PackageCleanItem file : evt.items) {
                // Only files whose size dropped to zero or below count as cleaned and are removed;
                // the rest stay listed.
                if (file.getSize() <= 0) {
                    displayedFiles.remove(file);
                }
            }
            setDisplayedFiles(displayedFiles);
            // Re-posted as a PicturesCleanEvent so the total held by MMCleanFragment shrinks by
            // the same amount.
            BusHolder.getBus().post(new PicturesCleanEvent(evt.items, evt.size));
        }
    }

    @Override
    protected void reportCleanStart() {
        // not report event;
    }
}
