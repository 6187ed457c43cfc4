/*
 * Builds a two-section list in which each section starts with a summary header: installed APKs
 * first, uninstalled ones second. The caller sets the public counts and byte sizes and adds the
 * two content adapters through addSection. bindHeaderView then turns the numbers for section 0 or
 * 1 into an icon and HTML text. growCounts ties a section to its content adapter at inner index
 * 2*section+1, so it depends on the header-then-content layout that HeaderAdapterBase keeps.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.module.R;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.general.device.FileSizeFormatter;

public class ApkTipAdapter extends HeaderAdapterBase {

    private LayoutInflater inflater;
    public int installedCount;
    public long installedSize;
    public int uninstalledCount;
    public long uninstalledSize;

    public ApkTipAdapter(Context context) {
        // A capacity of 2 means two sections, so the merged list reserves four inner adapters.
        super(context, 2);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View createHeaderView(int section, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(layout.layout_apkfiles_man_tip, null);
            ApkTipViewHolder holder = new ApkTipViewHolder(this);
            holder.bindViews(view);
            view.setTag(holder);
        }
        return view;
    }

    @Override
    protected void bindHeaderView(int section, View view) {
        Object tag = view.getTag();
        // A recycled view without an ApkTipViewHolder tag is left untouched.
        if (tag != null && tag instanceof ApkTipViewHolder) {
            ApkTipViewHolder holder = (ApkTipViewHolder) tag;
            int iconId = 0;
            String text = null;
            if (section == 0) {
                iconId = R.drawable.ic_apkinstaed;
                // The byte size is formatted first and then filled into the localized string
                // together with the count, so the header reads both values from the public fields
                // at bind time.
                String sizeStr = FileSizeFormatter.formatFileSize(installedSize, true, null);
                text = getContext().getString(ResourceIds2.apk_installed, installedCount, sizeStr);
            } else if (section == 1) {
                iconId = R.drawable.ic_apk_uninstalled;
                String sizeStr = FileSizeFormatter.formatFileSize(uninstalledSize, true, null);
                text = getContext().getString(ResourceIds2.apk_uninstalled, uninstalledCount, sizeStr);
            }
            holder.icon.setImageResource(iconId);
            holder.label.setText(Html.fromHtml(text));
        }
    }

    @Override
    protected boolean growCounts(int section) {
        // The section's content is inner adapter 2*section+1. The answer is true only when that
        // content is not empty.
        return !isAdapterEmpty(section * 2 + 1);
    }
}
