/*
 * Shows install-package cleaning results as a flat list of CleanListItem rows, where header rows
 * are view type 0 and child rows are type 1. Both row types use ExpandableViewHolder. Each holder
 * gets one ChildClickListener, which handles expanding, collapsing and checking through the owning
 * ApkFileFragment. Binding reads the row's CleanListItem: children show the file's icon, label,
 * size and checked flag, and headers show a title, size and a checkbox drawable chosen by
 * checkState.
 */
package com.lansavik.clean.garbage.deep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.ImageLoader;
import com.image.loader.PackageIconUri;
import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.general.device.FileSizeFormatter;
import com.mirilio.model.NamedItem;

import java.util.List;

public class AppCleanAdapter extends BaseRecyclerAdapter {

    /**
     * Owning fragment; ChildClickListener reaches its treeData, updateGroupState and
     * updateDeleteButton through this field.
     */
    final ApkFileFragment fragment;

    public AppCleanAdapter(ApkFileFragment fragment, Context context, List items) {
        super(context, items);
        this.fragment = fragment;
    }

    /**
     * New head rows start with the expand indicator checked, and GroupSpacingDecoration gives
     * checked head rows no top gap.
     */
    public ExpandableViewHolder createHolder(ViewGroup parent, int type) {
        ExpandableViewHolder holder;
        if (type == 0) {
            holder = createHeadHolder(parent);
            holder.expandIndicator.setChecked(true);
        } else {
            holder = createChildHolder(parent);
        }

        // One listener serves both the checkbox and the whole row. It tells them apart by
        // comparing the clicked view with holder.itemView.
        ChildClickListener l = new ChildClickListener(this, holder);
        holder.check.setOnClickListener(l);
        holder.itemView.setOnClickListener(l);

        return holder;
    }

    public void bindHolder(ExpandableViewHolder holder, int position) {
        if (isGroupHead(position)) {
            bindHeadHolder(holder, position);
        } else {
            bindChildHolder(holder, position);
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Position -1 and header rows both map to type 0 and everything else to 1. createHolder's
        // test for type 0 must stay in step with this.
        if (position != -1 && !((CleanListItem) getItem(position)).isHeader) {
            return 1;
        }
        return 0;
    }


    /**
     * Shared by bindHolder and ChildClickListener, so header detection is the same for binding and
     * clicks.
     */
    final boolean isGroupHead(int position) {
        return position != -1 && ((CleanListItem) getItem(position)).isHeader;
    }

    public ExpandableViewHolder createChildHolder(ViewGroup parent) {
        View itemView = inflater.inflate(LayoutIds.item_deep_app_clean_item, parent, false);
        return new ExpandableViewHolder(fragment, itemView);
    }

    /**
     * A position of -1 leaves the holder showing whatever it was last bound to.
     */
    public void bindChildHolder(CleanItemViewHolder holder, int position) {
        if (position != -1) {
            CleanListItem item = (CleanListItem) getItem(position);
            NamedItem child = item.item;

            // The child icon is loaded from child.name, with default_app_icon shown until it
            // loads.
            String uri = PackageIconUri.forApk(child.name);
            // The icon is requested at 32x32 pixels from the file path in child.name.
            ImageLoader.resize(ImageLoader.with(fragment.getActivity()).load(uri), 32, 32)
                    .placeholder(DrawableRes2.default_app_icon)
                    .into(holder.icon);
            holder.title.setText(item.label);
            holder.size.setText(FileSizeFormatter.formatFileSize(child.size, true, null));
            // Reflects the NamedItem's own checked flag, which ChildClickListener writes on child
            // and header clicks.
            holder.check.setChecked(child.getChecked());
        }

    }

    public ExpandableViewHolder createHeadHolder(ViewGroup parent) {
        View itemView = inflater.inflate(LayoutIds.item_deep_app_clean_head, parent, false);
        return new ExpandableViewHolder(fragment, itemView);
    }

    public void bindHeadHolder(CleanItemViewHolder holder, int position) {
        if (position != -1) {
            CleanListItem item = (CleanListItem) getItem(position);
            holder.title.setText(item.title);
            holder.size.setText(FileSizeFormatter.formatFileSize(item.size, true, null));
            // checkState 1 draws checked, 2 unchecked, and 3 the third drawable. There is no
            // default branch, so any other value keeps the drawable a reused holder already had.
            switch (item.checkState) {
                case 1:
                    holder.check.setCheckMarkDrawable(DrawableRes2.ic_checkbox_checked_b);
                    break;
                case 2:
                    holder.check.setCheckMarkDrawable(DrawableRes2.ic_checkbox);
                    break;
                case 3:
                    holder.check.setCheckMarkDrawable(DrawableRes2.ic_checkbox_c);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, head or child, gets an ExpandableViewHolder, which is what the cast in
        // onBindViewHolder relies on.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ExpandableViewHolder) holder, position);
    }
}
