/*
 * Adapts the card's list of large-file items into rows for its preview panel. Each row gets a
 * reusable BigFileViewHolder that finds its views once and keeps the card reference, so a tap on
 * the row can open the full list.
 */
package com.lansavik.clean.garbage.deep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.general.device.FileSizeFormatter;

import java.util.List;

class BigFileAdapter extends SimpleListAdapter<ApkFileItem> {
    final BigFileCard owner;

    public BigFileAdapter(BigFileCard owner, Context ctx, List<ApkFileItem> items) {
        super(ctx, items);
        this.owner = owner;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // Caps the row count at five. For example, 8 items give 5 rows and 3 items give 3, so only
        // the head of the list is shown, which the card sorts largest first.
        final int count = super.getCount();
        return count >= 5 ? 5 : count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BigFileViewHolder holder;
        // Only a freshly inflated row needs a new holder; a recycled row already carries one in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_deep_bigfiles, parent, false);
            holder = new BigFileViewHolder(owner);
            holder.onViewClicked(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BigFileViewHolder) convertView.getTag();
        }

        // Set on every bind because a recycled holder still holds the position of the row it
        // showed before, and its click handler reads this value.
        holder.position = position;

        final ApkFileItem item = items.get(position);
        holder.icon.setImageResource(DrawableRes2.ic_d_bigfile);
        holder.nameView.setText(item.fileName);
        holder.sizeView.setText(FileSizeFormatter.formatFileSize(item.fileInfo.size, true, null));

        return convertView;
    }
}
