/*
 * Shows one list row per APK file found on the device, with its icon, label, version name,
 * formatted size, a check box and an optional version note. getView inflates a row once, stores an
 * ApkFileViewHolder in its tag and reuses it for recycled rows. Each bind puts the current
 * ApkFileInfo into the check box tag. ApkFileClickHandler reads that tag on a tap and passes the
 * item to the listener set by setSelectListener.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.squareup.picasso.Picasso;
import com.image.loader.PackageIconUri;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.helper.DefaultPicHelper;
import com.lansavik.clean.model.ApkFileInfo;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.general.device.FileSizeFormatter;
import com.lansavik.general.device.PackageUtils;

import java.util.List;

public class ApkFileAdapter extends SimpleListAdapter {

    /**
     * Read by ApkFileClickHandler on each check box tap; while it is null, taps notify no one.
     */
    ApkFileCheckListener selectListener;
    private ApkFileClickListenerBase itemClickListener = new ApkFileClickHandler(this);
    private Picasso imageLoader;

    public ApkFileAdapter(Context context, List list) {
        super(context, list);
        imageLoader = ImageLoader.with(context);
    }

    public void setSelectListener(ApkFileCheckListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ApkFileViewHolder holder;
        if (view == null) {
            view = inflater.inflate(layout.item_apkfile_man, viewGroup, false);
            holder = new ApkFileViewHolder(this);
            holder.bindViews(view);
            holder.checkBox.setOnClickListener(itemClickListener);
            // The check box is made non-focusable so the ListView row that holds it can still
            // receive item clicks.
            holder.checkBox.setFocusable(false);
            holder.checkBox.setFocusableInTouchMode(false);
            view.setTag(holder);
        } else {
            holder = (ApkFileViewHolder) view.getTag();
        }

        ApkFileInfo item = (ApkFileInfo) items.get(position);
        if (item != null) {
            int type = item.versionState;
            // VERSION_UNKNOWN hides the note, while VERSION_OLDER and VERSION_NEWER show it with
            // their own HTML-formatted string.
            if (type == PackageUtils.VERSION_UNKNOWN) {
                holder.verDesc.setVisibility(View.GONE);
            } else {
                switch (type) {
                    case PackageUtils.VERSION_OLDER:
                        holder.verDesc.setVisibility(View.VISIBLE);
                        holder.verDesc.setText(Html.fromHtml(context.getString(ResourceIds2.newest_version)));
                        break;
                    case PackageUtils.VERSION_NEWER:
                        holder.verDesc.setVisibility(View.VISIBLE);
                        holder.verDesc.setText(Html.fromHtml(context.getString(ResourceIds2.current_version)));
                        break;
                }
            }
            holder.version.setText(item.versionName);
            // The icon is loaded from the APK file path, and a default picture shows until it
            // arrives.
            imageLoader.load(PackageIconUri.forApk(item.path))
                    .placeholder(DefaultPicHelper.getDefaultPicRes())
                    .into(holder.icon);
            holder.name.setText(item.label);
            holder.checkBox.setChecked(item.checked);
            holder.sizeText.setText(FileSizeFormatter.formatFileSize(item.size, true, null));
            // Refreshing the tag on every bind keeps a recycled check box pointing at the item
            // shown now, not the one the row was inflated for.
            holder.checkBox.setTag(item);
        }

        return view;
    }

    public List<ApkFileInfo> getApkFiles() {
        return items;
    }
}
