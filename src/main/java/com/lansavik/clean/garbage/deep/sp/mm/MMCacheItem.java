/*
 * Card for the first cache category of the deep-clean screen, built on the QQCacheItem behaviour
 * but with its own titles, icon and statistics event. The action button starts disabled on attach
 * and is enabled only when onFilesChanged delivers a file list, so a clean cannot start before the
 * scan result arrives.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.app.Activity;

import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.deep.sp.qq.QQCacheItem;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.settings.StatsReporter;

import java.util.List;

public class MMCacheItem extends QQCacheItem {

    public MMCacheItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Set after super.onAttach so it overrides whatever state the parent left; onFilesChanged
        // below turns it back on.
        actionButton.setEnabled(false);
        Activity activity = getActivity();
        setTitle(activity.getString(StringRes2.sp_title_mm_cache));
        setActionText(activity.getString(StringRes2.clear_one_key));
        icon.setImageResource(DrawableRes2.ic_d_sp_cache);
        title.setText(StringRes2.sp_item_title_cache_files);
        desc.setText(StringRes2.sp_item_desc_cache_files);
    }

    @Override
    protected void onFilesChanged(List<PackageCleanItem> picked) {
        super.onFilesChanged(picked);
        actionButton.setEnabled(true);
    }

    @Override
    protected void reportCleanStart() {
        StatsReporter.getInstance().reportWxJunk();
    }
}
