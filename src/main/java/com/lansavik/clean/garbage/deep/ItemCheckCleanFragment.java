/*
 * Generic list screen where the user checks items and deletes them after a confirmation, with
 * subclasses supplying the items, row binding, sizes and texts. loadData creates an empty adapter,
 * and refreshList loads it from getAllItems and updates the delete button total. Rows are created
 * here with one ItemClickListener on both the check box and the row, and onItemClick handles taps:
 * checking needs confirmation, unchecking is immediate and a row tap opens a detail dialog. The
 * delete dialog hands off to StartScanClickListener, and cleanTask is cancelled along with the
 * views.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.garbage.ui.GarbageItemDecoration;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.general.async.TaskUtils;
import com.lansavik.general.device.FileSizeFormatter;
import com.mirilio.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemCheckCleanFragment<Item extends SelectableItem> extends AbsItemCleanFragment<Item> {

    BaseRecyclerAdapter adapter;
    CleanTask cleanTask;

    @Override
    protected void loadData() {
        FragmentActivity activity = getActivity();
        // The adapter starts empty and refreshList fills it from getAllItems.
        adapter = new ItemRecyclerAdapter(this, activity, new ArrayList<Item>());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GarbageItemDecoration(activity, null));
    }

    protected BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void refreshList() {
        List<Item> cacheList = getAllItems();
        // If getAllItems returns null, the rows already shown are kept.
        if (cacheList != null) {
            adapter.setItems(cacheList);
            updateDeleteButton();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TaskUtils.cancelIfActive(cleanTask);
    }

    @Override
    public void onClick(View v) {
        showDeleteDialog();
    }

    private void showItemDetail(Item item) {
        DialogBuilder builder = new DialogBuilder(getActivity());
        // getItemText with 2 gives the dialog title and with 1 gives the HTML body text.
        String title = getItemText(item, 2);
        builder.setTitle(title);
        View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_dialog_clean_info, null);

        ItemViewHolder holder = new ItemViewHolder(this);
        holder.onViewClicked(contentView);

        holder.nameView.setText(Html.fromHtml(getItemText(item, 1)));
        holder.sizeView.setText(getString(StringRes2.size,
            FileSizeFormatter.formatFileSize(getItemSize(item), true, null)));
        builder.setCustomView(contentView);
        builder.setPositiveButton(StringRes2.dc_action_see, new OpenFileClickListener(this, item, title));
        builder.setNegativeButton(StringRes2.global_cancel, null);
        builder.show();
    }

    protected void showDeleteDialog() {
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(StringRes2.dc_dialog_title_file_delete);
        builder.setMessage(Html.fromHtml(getActivity().getString(StringRes2.dc_msg_flie_delete_warning)));
        builder.setPositiveButton(StringRes2.global_delete, new StartScanClickListener(this));
        builder.setNegativeButton(StringRes2.global_cancel, null);
        builder.show();
    }

    final void updateDeleteButton() {
        // Sums getItemSize over the checked items from getAllItems, not from the adapter. For
        // checked sizes of 4096 and 1024 the button shows deleteLabel, a space and the formatted
        // 5120 and is enabled. A total of 0 shows deleteLabel alone and disables the button.
        long size = 0;
        for (Item info : getAllItems()) {
            if (info.getChecked()) {
                size += getItemSize(info);
            }
        }
        if (size > 0) {
            deleteButton.setText(deleteLabel + " " +
                FileSizeFormatter.formatFileSize(size, true, null));
            deleteButton.setEnabled(true);
        } else {
            deleteButton.setText(deleteLabel);
            deleteButton.setEnabled(false);
        }
    }

    protected void onItemClick(final CleanItemViewHolder holder, final View v) {
        final int pos = holder.getAdapterPosition();
        // A negative position means the holder is not bound to a row right now, so the tap is
        // ignored.
        if (pos < 0) {
            return;
        }
        final Item item = (Item) adapter.getItem(pos);
        if (v == holder.check) {
            // The target state is the inverse of the box as shown; the box is not changed here.
            final boolean checked = !holder.check.isChecked();
            // Checking waits for the dialog's positive button, which gets the item, the target
            // state and the position; this path changes nothing itself.
            if (checked) {
                DialogBuilder builder = new DialogBuilder(getActivity());
                builder.setTitle(StringRes2.dc_dialog_title_check_item);
                View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.layout_dialog_clean_info, null);
                ItemViewHolder dialogHolder = new ItemViewHolder(this);
                dialogHolder.onViewClicked(contentView);
                dialogHolder.nameView.setText(Html.fromHtml(getItemText(item, 1)));
                dialogHolder.sizeView.setText(StringRes2.dc_msg_check_confirm);
                builder.setCustomView(contentView);
                builder.setPositiveButton(StringRes2.dc_action_check,
                    new ToggleSelectClickListener(this, item, checked, pos));
                builder.setNegativeButton(StringRes2.global_cancel, null);
                builder.show();
                return;
            }
            // Unchecking applies at once to the item, its row and the delete button total.
            item.setChecked(checked);
            adapter.notifyItemChanged(pos);
            updateDeleteButton();
        } else if (v == holder.itemView) {
            showItemDetail(item);
        }
    }

    public CleanItemViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutIds.item_deep_app_clean_item, parent, false);
        CleanItemViewHolder holder = new CleanItemViewHolder(this, rootView);
        // One ItemClickListener, bound to this holder, is set on both the check box and the whole
        // row.
        ItemClickListener listener = new ItemClickListener(this, holder);
        holder.check.setOnClickListener(listener);
        holder.itemView.setOnClickListener(listener);
        return holder;
    }

    /**
     * Subclasses fill the row views here; BigFileFragment, for example, sets the icon, name, size
     * and check state.
     */
    public abstract void bindViewHolder(CleanItemViewHolder holder, int position, Item item);
}
