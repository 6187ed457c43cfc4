/*
 * Shows AppInfoItem rows, each with an app icon, its label and an action view that
 * PacItemClickListener handles. getView reuses a recycled row through the holder stored in its
 * tag, or inflates item_upspeed_pac and binds a new holder. One listener instance serves every
 * row, and the row's current position is written onto the action view each time the row is bound.
 */
package com.lansavik.speedup.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.squareup.picasso.Picasso;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SimpleListAdapter;

import java.util.List;

class UpSpeedPacAdapter extends SimpleListAdapter<AppInfoItem> {
    final UpSpeedPacListFragment fragment;
    private PositionClickListener clickListener = new PacItemClickListener(this);
    private Picasso iconLoader;

    public UpSpeedPacAdapter(UpSpeedPacListFragment fragment, Context context, List<AppInfoItem> items) {
        super(context, items);
        this.fragment = fragment;
        this.iconLoader = ImageLoader.with(context);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports ID 0, so rows can't be told apart by ID.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItemViewHolder holder;
        if (convertView == null) {
            holder = new AppItemViewHolder(this);
            // Inflated with a null parent, so the layout params on the root of item_upspeed_pac
            // are not applied against the list.
            convertView = this.inflater.inflate(LayoutIds.item_upspeed_pac, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
            holder.action.setOnClickListener(this.clickListener);
        } else {
            holder = (AppItemViewHolder) convertView.getTag();
        }
        PositionClickListener.setPosition(holder.action, position);
        AppInfoItem item = this.items.get(position);
        // The icon is requested by package name and resized to 48 by 48 before it loads into the
        // holder's icon view.
        ImageLoader.resize(this.iconLoader.load(PackageIconUri.forPackage(item.packageInfo.packageName)), 48, 48).into(holder.icon);
        holder.title.setText(item.label);
        return convertView;
    }
}
