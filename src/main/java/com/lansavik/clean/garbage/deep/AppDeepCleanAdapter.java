/*
 * Adapter for the app deep-clean list with a single row type. It inflates each row as an
 * AppCleanViewHolder and fills it from the PackageCleanItem at that position, reading the app icon
 * and the item texts from the owning fragment.
 */
package com.lansavik.clean.garbage.deep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

class AppDeepCleanAdapter extends com.lansavik.baseui.adapter.BaseRecyclerAdapter {

    final AppDeepCleanFragment fragment;
    private Picasso imageRequest;

    public AppDeepCleanAdapter(AppDeepCleanFragment fragment, Context context, List<?> items) {
        super(context, items);
        this.fragment = fragment;
        imageRequest = ImageLoader.with(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AppCleanViewHolder.
        bindItemHolder((AppCleanViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AppCleanViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        View rontView = inflater.inflate(LayoutIds.item_deep_app_clean_item, parent, false);
        return new AppCleanViewHolder(fragment, rontView);
    }

    public void bindItemHolder(AppCleanViewHolder holder, int position) {
        PackageCleanItem item = (PackageCleanItem) getItem(position);
        // Every row shows the same icon, the one from the fragment's cleanInfo, so cleanInfo must
        // be set before rows are bound.
        imageRequest.load(fragment.cleanInfo.iconUri).into(holder.iconView);
        holder.titleView.setText(fragment.getItemDescription(item));
        holder.sizeView.setText(FileSizeFormatter.formatFileSize(item.getSize(), true, null));
        holder.checkBox.setChecked(item.getChecked());
    }
}
