/*
 * Binds a grouped list of deep-clean files into a sectioned RecyclerView, where each position is
 * either a group header or one file. Both kinds get GridSLM layout params that place them in a
 * linear section starting at their group's header. Headers show title, check mark, formatted size
 * and expand state; files show check state, label, size and a 32 dp thumbnail. onBindViewHolder
 * only forwards to bindItem.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.PackageIconUri;
import com.image.loader.ImageLoader;
import com.lansavik.clean.garbage.deep.sp.DeepDetailAdapter;
import com.lansavik.clean.garbage.deep.sp.DeepFileItem;
import com.lansavik.clean.garbage.deep.sp.DeepGroup;
import com.lansavik.clean.garbage.deep.sp.DeepViewHolder;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.recyclerlayout.GridSLM;
import com.lansavik.clean.recyclerlayout.LinearSLM;
import com.lansavik.clean.util2.ParentChildList;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.general.device.FileSizeFormatter;

public class QQCleanAdapter extends DeepDetailAdapter {

    public QQCleanAdapter(ParentChildList<DeepGroup, DeepFileItem> groups,
                          int spanCount) {
        super(groups, spanCount);
    }

    @Override
    public int getItemViewType(int position) {
        // 1: group header, 2: file entry
        return groups.isGroupAt(position) ? 1 : 2;
    }

    @Override
    public void bindItem(DeepViewHolder holder, int position) {
        // -1 is the value RecyclerView uses for no position, so such a holder is left untouched.
        if (position == -1) return;
        View itemView = holder.itemView;
        // Layout params are rebuilt from the view's current ones on every bind and set back at the
        // end, because one view can be recycled between header and file rows.
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(
                itemView.getLayoutParams());
        if (getItemViewType(position) == 1) {
            DeepGroup group = groups.getGroup(position);
            if (group != null) {
                holder.titleView.setText(group.getTitle());
                setCheckMark(holder, group);
                holder.sizeView.setText(FileSizeFormatter.formatFileSize(group.getSize(), true, null));
                // Only expand state 1 shows the indicator as checked; any other value leaves it
                // unchecked.
                holder.expandIndicator.setChecked(group.getExpandState() == 1);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.isHeader = true;
            // A header spans all spanCount columns, and its side margins are automatic only while
            // the adapter is not expanded.
            lp.headerSpan = spanCount;
            lp.headerEndMarginAuto = !expanded;
            lp.headerStartMarginAuto = !expanded;
            lp.setSectionManager(LinearSLM.ID);
            // A header opens its own section, so its first position is its own position.
            lp.setFirstPosition(position);
        } else {
            DeepFileItem item = groups.getChild(position);
            if (item != null) {
                holder.checkBox.setChecked(item.checked);
                holder.titleView.setText(item.label);
                holder.sizeView.setText(FileSizeFormatter.formatFileSize(item.size, true, null));
                // A label ending in .apk gets the package icon read from the apk file, while all
                // other files load their uri. Both paths use the file placeholder and a 32 dp
                // center-crop.
                if (item.label.toString().endsWith(".apk")) {
                    ImageLoader.with(holder.thumbView.getContext())
                            .load(PackageIconUri.forApk(item.file.getPath()))
                            .placeholder(DrawableRes2.ic_rc_file)
                            .resize(DisplayUtils.dpToPx(32.0F), DisplayUtils.dpToPx(32.0F))
                            .centerCrop().into(holder.thumbView);
                } else {
                    ImageLoader.with(holder.thumbView.getContext()).load(item.uri)
                            .placeholder(DrawableRes2.ic_rc_file)
                            .resize(DisplayUtils.dpToPx(32.0F), DisplayUtils.dpToPx(32.0F))
                            .centerCrop().into(holder.thumbView);
                }
            }
            lp.isHeader = false;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A file row points at its group's header position, so it is laid out inside that
            // header's section.
            lp.setFirstPosition(groups.getGroupPositionOfChild(item));
            lp.setSectionManager(LinearSLM.ID);
        }
        itemView.setLayoutParams(lp);
    }

    @Override
    public void onBindViewHolder(DeepViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
