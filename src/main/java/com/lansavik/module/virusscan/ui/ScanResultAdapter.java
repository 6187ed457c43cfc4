/*
 * List adapter that draws the activity's scanned-app list, one row per AppScanInfo. It reads
 * shared state straight from the activity: the icon loader, the package manager and the
 * per-package scan-state map. The activity adds rows and calls refresh as scan callbacks arrive,
 * so the list shown is the same list the activity changes.
 */
package com.lansavik.module.virusscan.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mirilio.R;
import com.lansavik.module.virusscan.engine.AppScanInfo;

import java.util.List;

class ScanResultAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AppScanInfo> items;
    private Context context;
    final VirusScanActivity activity;

    public ScanResultAdapter(VirusScanActivity activity, List<AppScanInfo> items, Context context) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A recycled row carries its holder in the view tag, so only a brand-new row is inflated
        // and bound.
        ItemViewHolder holder = null;
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_layout_virus, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        AppScanInfo item = items.get(pos);
        // A null item leaves a recycled row showing whatever it last displayed.
        if (item != null) {
            ApplicationInfo info = item.appInfo;
            activity.imageLoader.loadIcon(info, holder.icon);
            holder.title.setText(info.loadLabel(activity.packageManager));
            String packageName = info.packageName;
            // A finished scan shows the status icon instead of the progress bar
            if (activity.scanStates != null && !TextUtils.isEmpty(packageName) && activity.scanStates.get(packageName) != null) {
                if (activity.scanStates.get(packageName)) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                }
            } else {
                // No map, an empty package name or no entry counts as still scanning; for example,
                // a row for "com.b" against the map {"com.a"=true} keeps its progress bar.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

}
