/*
 * RecyclerView adapter over a ParentChildList in which each flat position is either a group header
 * (view type 1) or a child file (view type 3). Binding fills in a header's title, size, expand
 * indicator and check mark, or a child's checkbox, thumbnail scale and image. It also sets GridSLM
 * layout params so headers span the row and children lay out in three columns under their header.
 * Click listeners attached at creation change state through updateGroupState, setCheckMark,
 * openFile and postChangeEvent. The adapter is registered on the bus only while it is attached to
 * a RecyclerView.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.image.loader.ImageLoader;
import com.lansavik.baseui.view.TextToast;
import com.lansavik.clean.garbage.deep.sp.qq.CheckStateChangedEvent;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.recyclerlayout.GridSLM;
import com.lansavik.clean.util2.ParentChildList;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.device.DisplayUtils;
import com.lansavik.general.device.FileSizeFormatter;

public class DeepDetailAdapter extends RecyclerView.Adapter<DeepViewHolder> {
    /**
     * Shared with CheckClickListener and ItemClickListener, which read and change it directly.
     */
    protected ParentChildList<DeepGroup, DeepFileItem> groups;

    protected int spanCount, thumbSize;
    /**
     * Starts true; when it is false, bindItem gives headers automatic start and end margins.
     */
    protected boolean expanded;

    public DeepDetailAdapter(ParentChildList<DeepGroup, DeepFileItem> groups, int spanCount) {
        this.groups = groups;
        this.spanCount = spanCount;
        expanded = true;
        // A third of the screen width, for example 360 px on a 1080 px screen, used as the square
        // thumbnail size.
        thumbSize = DisplayUtils.getWidthPixels() / 3;
    }

    public void openFile(Context context, DeepFileItem item) {
        // The MIME type comes from the file name's extension; if starting the activity throws, for
        // example because no app can view the file, a short toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(item.file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        intent.setDataAndType(uri, mime);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            TextToast.buildToast(context, StringRes2.file_view_ext_tools_no_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recomputes the group's state from its children with the same 1/2/3 rule as DateGrouper and
     * returns whether it changed, so the caller redraws the header only when needed. With two of
     * three children checked the state is 3; checking the third makes it 1 and returns true.
     */
    final boolean updateGroupState(DeepGroup group) {
        boolean checkAll = true;
        boolean unCheckAll = true;
        for (DeepFileItem itemss : groups.getChildrenOf(group)) {
            checkAll &= itemss.checked;
            unCheckAll &= !itemss.checked;
            if (!checkAll && !unCheckAll) {
                break;
            }
        }
        final int lastState = group.selectionState;
        if (checkAll) {
            group.selectionState = 1;
        } else if (unCheckAll) {
            group.selectionState = 2;
        } else {
            group.selectionState = 3;
        }
        return lastState != group.selectionState;
    }

    final void postChangeEvent() {
        BusHolder.getBus().post(new CheckStateChangedEvent());
    }

    @Override
    public int getItemViewType(int position) {
        // The check listener, the item animator and createHolder all branch on these two values.
        return groups.isGroupAt(position) ? 1 : 3;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Paired with the unregister in onDetachedFromRecyclerView, so the bus holds this adapter
        // only while it is attached.
        BusHolder.register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        BusHolder.unregister(this);
    }

    public DeepViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1)
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_line_list_head, parent, false);
        else if (viewType == 2)
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_line_list_child, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_grid_list_child, parent, false);

        // Listeners are attached once per holder and read the position at click time, so they stay
        // correct after the holder is rebound.
        DeepViewHolder holder = new DeepViewHolder(view);
        holder.checkBox.setOnClickListener(new CheckClickListener(this, holder));
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        return holder;
    }

    @Override
    public DeepViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    protected void setCheckMark(DeepViewHolder holder, DeepGroup group) {
        // Maps states 1, 2 and 3 to the full, empty and partial drawables; any other value leaves
        // the current drawable in place.
        switch (group.getSelectionState()) {
            case 1:
                holder.checkBox.setCheckMarkDrawable(DrawableRes2.ic_checkbox_checked_b);
                break;
            case 2:
                holder.checkBox.setCheckMarkDrawable(DrawableRes2.ic_checkbox);
                break;
            case 3:
                holder.checkBox.setCheckMarkDrawable(DrawableRes2.ic_checkbox_c);
                break;
        }
    }

    public void bindItem(DeepViewHolder holder, int position) {
        if (position == RecyclerView.NO_POSITION) return;
        View view = holder.itemView;
        // The wrapped params are written back at the end, so the section manager sees the header
        // flags, first position and column count.
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());
        int type = getItemViewType(position);
        if (type == 1) {
            DeepGroup group = groups.getGroup(position);
            if (group != null) {
                holder.titleView.setText(group.getTitle());
                holder.sizeView.setText(FileSizeFormatter.formatFileSize(group.getSize(), true, null));
                holder.expandIndicator.setChecked(group.getExpandState() == 1);
                setCheckMark(holder, group);
            }
            // -1 is MATCH_PARENT, so a header fills the row across spanCount columns.
            lp.width = -1;
            lp.isHeader = true;
            lp.headerSpan = spanCount;
            lp.headerEndMarginAuto = !expanded;
            lp.headerStartMarginAuto = !expanded;
            // A header is the first position of its own section; its children point back to it
            // through getGroupPositionOfChild.
            lp.setFirstPosition(position);
        } else {
            DeepFileItem item = groups.getChild(position);
            if (item != null) {
                holder.checkBox.setChecked(item.checked);
                // Matches the scale CheckItemHolderInfo records, so a plain rebind and a change
                // animation agree: 0.8 when checked, 1.0 when not.
                if (item.checked) {
                    ViewCompat.setScaleX(holder.thumbView, 0.8F);
                    ViewCompat.setScaleY(holder.thumbView, 0.8F);
                } else {
                    ViewCompat.setScaleX(holder.thumbView, 1.0F);
                    ViewCompat.setScaleY(holder.thumbView, 1.0F);
                }
                // The thumbnail is loaded as a centre-cropped square of thumbSize, with a
                // placeholder shown until it arrives.
                ImageLoader.with(holder.thumbView.getContext())
                        .load(item.uri)
                        .resize(thumbSize, thumbSize)
                        .centerCrop()
                        .placeholder(DrawableRes2.default_pic)
                        .into(holder.thumbView);
            }
            lp.setFirstPosition(groups.getGroupPositionOfChild(item));
            lp.isHeader = false;
        }
        lp.setSectionManager(GridSLM.ID);
        // Always three columns, whatever spanCount is.
        lp.setNumColumns(3);
        view.setLayoutParams(lp);
    }

    @Override
    public void onBindViewHolder(DeepViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
