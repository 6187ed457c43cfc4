/*
 * List adapter for the system app rows: each row shows the app icon, label and APK size, plus a
 * toggle that reflects the entry's enabled state. One shared ItemClickListener serves every toggle
 * and finds its row through the position stored on the toggle at bind time. APK sizes are
 * formatted once per source path and cached.
 */
package com.lansavik.clean.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.PackageIconUri;
import com.lansavik.baseui.adapter.BaseListAdapter;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.AppEntry;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.general.device.FileSizeFormatter;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

class SystemAppListAdapter extends BaseListAdapter<AppEntry> {
    final SystemCleanFragment fragment;
    private PositionClickListener itemClickListener;
    private WeakHashMap<String, String> sizeCache;
    private int[] toggleLabels;

    public SystemAppListAdapter(SystemCleanFragment fragment, Context context, List<AppEntry> list) {
        super(context, list);
        // The toggle's two labels, the allowed string first and the disabled one second.
        this.toggleLabels = new int[]{ResourceIds2.switch_system_app_allowed, ResourceIds2.switch_system_app_disabled};
        this.sizeCache = new WeakHashMap<>();
        this.itemClickListener = new ItemClickListener(this);
        this.fragment = fragment;
        setChoiceMode(SINGLE_CHOICE);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        // A row is inflated and given a holder only when there is nothing to recycle; recycled
        // rows reuse the holder kept in their tag.
        if (convertView == null) {
            holder = new AppViewHolder(this.fragment);
            convertView = LayoutInflater.from(this.context).inflate(layout.item_system_clean_2, parent, false);
            holder.onViewClicked(convertView);
            holder.toggle.setOnClickListener(this.itemClickListener);
            holder.toggle.setTextRes(this.toggleLabels);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled toggle still carries the position of the row it
        // showed before.
        PositionClickListener.setPosition(holder.toggle, position);
        AppEntry entry = this.items.get(position);
        PackageInfo info = entry.packageInfo;
        this.fragment.requestManager.load(PackageIconUri.forPackage(info.packageName)).placeholder(DefaultPicHelper.getDefaultPicRes()).into(holder.icon);
        holder.title.setText(info.applicationInfo.loadLabel(this.fragment.packageManager));
        String size = formatApkSize(info.applicationInfo.sourceDir);
        holder.toggle.setOn(entry.isEnabled());
        holder.size.setText(this.context.getString(ResourceIds2.usage_space, new Object[]{size}));
        return convertView;
    }

    private String formatApkSize(String file) {
        // Keyed weakly by the path string, so an entry can vanish once nothing else holds that
        // key; an empty cached value counts as a miss and is recomputed.
        String size = this.sizeCache.get(file);
        if (TextUtils.isEmpty(size)) {
            // File.length gives 0 for a missing file, so such a path is formatted as a zero size.
            size = FileSizeFormatter.formatFileSize(new File(file).length(), true, null);
            this.sizeCache.put(file, size);
        }
        return size;
    }
}
