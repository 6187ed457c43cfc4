/*
 * List adapter for the per-app garbage rows of AppGarbageFragment, binding each AppGarbageInfo's
 * icon, label, formatted size and percent bar. The number of visible rows follows the fragment's
 * expand toggle and collapsedCount, while getTotalCount gives the full list size for deciding
 * whether the toggle is needed.
 */
package com.lansavik.clean.garbage.deep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

class AppGarbageAdapter extends SimpleListAdapter<AppGarbageInfo> {
    final AppGarbageFragment owner;
    private Picasso imageLoader;

    public AppGarbageAdapter(AppGarbageFragment owner, Context context, List data) {
        super(context, data);
        this.owner = owner;
        imageLoader = ImageLoader.with(context);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // Collapsed, at most collapsedCount rows show: with 12 apps and collapsedCount 5 that is 5
        // rows; expanded, all 12.
        return this.owner.expand.isChecked() ? super.getCount() : Math.min(super.getCount(), this.owner.collapsedCount);
    }

    public int getTotalCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItemHolder holder;
        // A new row view gets its holder wired once and stored as the tag; a recycled view reads
        // that holder back.
        if (convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.item_deep_apps, parent, false);
            holder = new AppItemHolder(this.owner);
            holder.onViewClicked(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppItemHolder) convertView.getTag();
        }

        // The position is stored on each bind because a recycled holder can show a different
        // position.
        holder.position2 = position;
        AppGarbageInfo item = this.items.get(position);
        imageLoader.load(item.iconUri).placeholder(DrawableRes2.default_app_icon).into(holder.iconView);
        holder.nameView.setText(item.label);
        holder.sizeView.setText(FileSizeFormatter.formatFileSize(item.size, true, null));
        // A percent of zero or less still draws progress 1, so the bar is never empty.
        if (item.percent > 0) {
            holder.progressBar.setProgress(item.percent);
        } else {
            holder.progressBar.setProgress(1);
        }

        // The row's state view follows the fragment's progress bar, so it is hidden once
        // ExpandEnableRunnable hides that bar.
        holder.stateView.setVisibility(this.owner.progressBar.getVisibility());
        return convertView;
    }
}
