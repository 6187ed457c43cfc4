/*
 * Shows installed apps with icon, label, cache size, a check box and, optionally, a
 * days-since-launch line. getView inflates a row once, keeps a LocalAppViewHolder in its tag, and
 * rebinds it from the LocalAppInfo at the position. The check box tag holds that item for whatever
 * code handles the box.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.image.loader.PackageIconUri;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.LocalAppInfo;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

public class LocalAppAdapter extends SimpleListAdapter<LocalAppInfo> {
    private PackageManager packageManager;
    private Picasso imageLoader;
    /**
     * True hides the version text line; false shows how many days ago each app was launched.
     */
    public boolean launchDaysVisible = true;


    public LocalAppAdapter(Context context, List<LocalAppInfo> list) {
        super(context, list);
        packageManager = context.getPackageManager();
        this.imageLoader = ImageLoader.with(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LocalAppViewHolder holder;
        if (view == null) {
            view = inflater.inflate(layout.item_app_manager, null);
            holder = new LocalAppViewHolder(this);
            holder.bindViews(view);
            // Visibility is set only when a row is inflated, so changing launchDaysVisible later
            // affects only new rows.
            holder.versionText.setVisibility(launchDaysVisible ? View.GONE : View.VISIBLE);
            view.setTag(holder);
        } else {
            holder = (LocalAppViewHolder) view.getTag();
        }

        if (items != null) {
            LocalAppInfo item = items.get(position);
            imageLoader.load(PackageIconUri.forPackage(item.packageInfo.packageName))
                    .placeholder(DefaultPicHelper.getDefaultPicRes())
                    .into(holder.icon);
            holder.title.setText(item.label);
            if (!launchDaysVisible) {
                // The item's flags field holds the day count: 0 shows the one-day string, and 5 is
                // filled into the before-days string.
                int days = item.flags;
                holder.versionText.setText(days == 0 ? context.getString(ResourceIds2.launch_in_oneday)
                        : context.getString(ResourceIds2.Launch_before_days, days));
            }
            // The size shown is the app's cache size.
            holder.sizeText.setText(FileSizeFormatter.formatFileSize(item.cacheSize, true, null));
            holder.checkBox.setChecked(item.selected);
            holder.checkBox.setTag(item);
        }
        return view;
    }

    public List<LocalAppInfo> getLocalApps() {
        return items;
    }
}
