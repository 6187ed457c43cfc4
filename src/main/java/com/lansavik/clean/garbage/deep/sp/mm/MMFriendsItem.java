/*
 * Variant of the cache card for a second category: it keeps the MMCacheItem behaviour, including
 * the action button that is enabled once files arrive, but sets its own titles and icon and
 * reports a different statistics event when a clean starts.
 */
package com.lansavik.clean.garbage.deep.sp.mm;

import android.app.Activity;

import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.settings.StatsReporter;

public class MMFriendsItem extends MMCacheItem {

    public MMFriendsItem(Activity activity) {
        super(activity);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        setTitle(getActivity().getString(StringRes2.sp_title_firends));
        setActionText(getActivity().getString(StringRes2.sp_action_clean_safe));
        icon.setImageResource(DrawableRes2.ic_d_sp_friend);
        title.setText(StringRes2.sp_item_title_firends);
        desc.setText(StringRes2.sp_item_desc_firends);
    }

    @Override
    protected void reportCleanStart() {
        StatsReporter.getInstance().reportQzone();
    }
}
