/*
 * Binds each AppItem of the dashi list to a row, filling icon, name, install count, editor
 * description and size from its AppInfo. Rows use the owning DashiFragment's Picasso instance and
 * its shared click listener. Each button carries its AppInfo as a tag so DashiItemClickListener
 * can act on the tapped app.
 */
package com.velbenix.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.market.api.model.AppInfo;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.general.device.PackageUtils;
import com.velbenix.download.R;
import com.velbenix.recommend.model.AppItem;

import java.util.List;

import z.hol.net.download.DownloadTaskListener;

/**
 * Adapter displaying dashi app list.
 */
class DashiAdapter extends SimpleListAdapter {

    final DashiFragment fragment;

    private DownloadTaskListener stateObserver = new DashiStateObserver(this);

    DashiAdapter(DashiFragment fragment, Context ctx, List<AppItem> data) {
        super(ctx, data);
        this.fragment = fragment;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int pos, View view, ViewGroup root) {
        DashiViewHolder holder;
        // A row is inflated only when no recycled view is passed in. The holder is stored as the
        // view tag and the click listener is attached once, so recycled rows reach both through
        // getTag.
        if (view == null) {
            view = inflater.inflate(RecommendLayouts.rec_item_dashi, null);
            holder = new DashiViewHolder(fragment);
            holder.bindViews(view);
            view.setTag(holder);
            holder.button.setOnClickListener(fragment.clickListener);
        } else {
            holder = (DashiViewHolder) view.getTag();
        }

        AppItem data = (AppItem) items.get(pos);
        AppInfo velbenix = data.getInfo();
        fragment.picasso.load(TextUtils.isEmpty(velbenix.getIconUrl()) ? null : velbenix.getIconUrl()).placeholder(R.drawable.pic_default_app).into(holder.icon);
        holder.appName.setText(velbenix.getName());
        holder.installedCapacity.setText(fragment.getString(StringIds.installed_capacity, velbenix.formatCount(fragment.getActivity())));
        holder.description.setText(velbenix.getEditorWordDesc());
        holder.appSize.setText(velbenix.getSize());
        // Any nonzero compareVersion result counts as installed, which switches the button text to
        // open instead of install.
        boolean hasInstall = PackageUtils.compareVersion(fragment.getActivity(), velbenix.getPackageName(), 1, false) != 0;
        if (hasInstall) {
            holder.button.setText(StringIds.download_action_open);
        } else {
            holder.button.setText(StringIds.download_action_install);
        }
        // The tag is set again on every call, so a recycled button points at the app now shown
        // rather than the one it first held.
        holder.button.setTag(velbenix);
        return view;
    }
}
