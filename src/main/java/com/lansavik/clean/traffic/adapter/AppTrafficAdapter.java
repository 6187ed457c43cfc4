/*
 * Binds per-app traffic entries to list rows. Each row shows the package icon loaded through
 * Picasso, the app label from PackageManager, a progress value and a formatted byte total. getView
 * reuses a recycled row through the TrafficViewHolder kept in its tag, and inflates and binds a
 * new row only when none is passed in.
 */
package com.lansavik.clean.traffic.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.traffic.LayoutIds;
import com.lansavik.clean.traffic.model.AppTrafficInfo;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

public class AppTrafficAdapter extends SimpleListAdapter {

    private PackageManager packageManager;
    private Picasso imageLoader;

    public AppTrafficAdapter(Context c, List list) {
        super(c, list);
        packageManager = c.getPackageManager();
        imageLoader = ImageLoader.with(c);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a
        // particular app.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        TrafficViewHolder holder;

        // A fresh row has its child views looked up once and cached in the tag, so recycled rows
        // skip the findViewById calls.
        if(null == view) {
            view = inflater.inflate(LayoutIds.item_traffic_statis, null);
            holder = new TrafficViewHolder(this);
            holder.bind(view);
            view.setTag(holder);
        } else {
            holder = (TrafficViewHolder) view.getTag();
        }
        AppTrafficInfo info = (AppTrafficInfo) items.get(position);
        imageLoader.load(PackageIconUri.forPackage(info.getPackageName())).into(holder.icon);
        holder.name.setText(info.applicationInfo.loadLabel(packageManager));
        // The bar is driven by the item's flags value, not by its byte counts.
        holder.progress.setProgress(info.getFlags());
        holder.size.setText(FileSizeFormatter.formatFileSize(info.getTotalBytes(), true, null));
        return view;
    }
}
