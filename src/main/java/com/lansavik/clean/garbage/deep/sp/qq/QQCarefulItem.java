/*
 * Shows the careful-clean card for one app's mid-term files and opens the deep clean screen for
 * them. While attached, it takes MidTermFileGroup updates from the bus. For each update it drops
 * entries whose size fell to zero or below from its own list, refreshes the card, and re-posts the
 * totals as a PicturesCleanEvent. A click packs the current list into one AppGarbageInfo, hands it
 * over through DelayedCache and starts the detail activity.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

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
import com.lansavik.clean.garbage.deep.sp.MidTermFileGroup;
import com.lansavik.clean.garbage.deep.sp.PicturesCleanEvent;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.StyleRes;
import com.lansavik.general.device.BusHolder;
import com.lansavik.majorui.MajorCommonActivity;

import java.util.ArrayList;

/**
 * 谨慎清理项
 */
public class QQCarefulItem extends QQCacheItem {

    public QQCarefulItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registration is undone in onDetach, so bus events reach this item only between attach
        // and detach.
        BusHolder.getBus().register(this);
        actionButton.setEnabled(false);
        Activity activity = getActivity();
        setTitle(activity.getString(StringRes2.sp_title_carful));
        setActionText(activity.getString(StringRes2.sp_action_view_and_clean));
        icon.setImageResource(DrawableRes2.ic_d_sp_cache);
        title.setText(StringRes2.sp_item_title_qq_careful);
        desc.setText(StringRes2.sp_item_desc_careful);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes displayedFiles is an ArrayList of PackageCleanItem. Package name, label
        // and icon come from the first entry, and every entry's size is added in: entries of 100
        // and 250 bytes give size 350. An empty list leaves info null, so no screen opens.
        ArrayList<PackageCleanItem> source = (ArrayList<PackageCleanItem>) displayedFiles;
        AppGarbageInfo info = null;
        for (PackageCleanItem item : source) {
            if (info == null) {
                info = new AppGarbageInfo();
                info.packageName = item.getPackageInfo().packageName;
                info.items = new ArrayList<>(source.size());
                info.label = item.getLabel();
                info.iconUri = Uri.parse(PackageIconUri.forPackage(info.packageName));
            }
            info.items.add(item);
            info.size += item.getSize();
        }
        if (info != null) {
            // The info is cached under the class name of the same fragment the intent below opens.
            DelayedCache.getInstance().put(
                    AppDeepCleanFragment.class.getName(), info);
            Bundle args = new Bundle();
            // The fragment gets subPager 2 as an argument, and the screen title reuses the
            // careful-clean title string.
            args.putInt("subPager", 2);
            Activity activity = getActivity();
            Intent intent = MajorCommonActivity
                    .createIntent(
                            activity,
                            AppDeepCleanFragment.class.getName(),
                            args);
            intent.putExtra("themeRes", StyleRes.DesignTheme);
            intent.putExtra("title",
                    activity.getString(StringRes2.sp_title_carful));
            activity.startActivity(intent);
        }
    }

    /**
     * Otto calls this for each posted MidTermFileGroup while the item is registered.
     */
    @Subscribe
    public void onSubDataChanged(MidTermFileGroup group) {
        if (group.items != null) {
            for (PackageCleanItem item : group.items) {
                // Only this item's own list loses the entries whose size fell to zero or below;
                // the event still carries all of group.items.
                if (item.getSize() <= 0) {
                    displayedFiles.remove(item);
                }
            }
            setDisplayedFiles(displayedFiles);
            // Null group.items skips both the refresh and this event.
            BusHolder.getBus().post(
                    new PicturesCleanEvent(group.items, group.size));
        }
    }

    /**
     * Overrides the base hook with an empty body, so this card makes no clean-start report.
     */
    @Override
    protected void reportCleanStart() {
    }
}
