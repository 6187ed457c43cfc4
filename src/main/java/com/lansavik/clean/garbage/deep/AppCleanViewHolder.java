/*
 * Row holder for the app deep-clean list that keeps the row's icon, title, size and check views
 * and handles taps on both the check box and the whole row. It reads the item from the fragment's
 * adapter at the holder's current position, so the fragment's adapter field must be set before any
 * row is clicked. Checking an item goes through a confirmation dialog, while unchecking and row
 * taps act at once; a row tap opens the fragment's item dialog.
 */
package com.lansavik.clean.garbage.deep;

import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.baseui.view.dialog.DialogBuilder;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.module.res.ViewIds;

class AppCleanViewHolder extends com.lansavik.baseui.adapter.RecyclerHolder implements View.OnClickListener {

    final AppDeepCleanFragment fragment;
    ImageView iconView;
    TextView titleView;
    TextView sizeView;
    CheckedTextView checkBox;

    public AppCleanViewHolder(AppDeepCleanFragment f, View itemView) {
        super(itemView);
        fragment = f;
        iconView = (ImageView) ViewFinder.findView(itemView, ViewIds.icon);
        titleView = (TextView) ViewFinder.findView(itemView, ViewIds.title);
        sizeView = (TextView) ViewFinder.findView(itemView, ViewIds.size);
        checkBox = (CheckedTextView) ViewFinder.findView(itemView, ViewIds.check);
        checkBox.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // getAdapterPosition is negative when the holder has no current adapter position, for
        // example while its row is being removed, so the tap is ignored.
        final int pos = getAdapterPosition();
        if (pos < 0) {
            return;
        }
        final PackageCleanItem item = (PackageCleanItem) fragment.adapter.getItem(pos);
        if (v == checkBox) {
            // The new state is the opposite of what the box shows now; the box itself is not
            // toggled here.
            final boolean checked = !checkBox.isChecked();
            // Checking needs confirmation: the dialog's positive button gets the item, the new
            // state and the position, and this path changes nothing itself.
            if (checked) {
                FragmentActivity activity = fragment.getActivity();
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(activity.getString(StringRes2.dc_dialog_title_check_item));
                View contentView = LayoutInflater.from(activity).inflate(LayoutIds.layout_dialog_clean_info, null);
                StorageItemViewBinder binder = new StorageItemViewBinder(fragment);
                binder.onViewClicked(contentView);
                String title = fragment.getItemTitle(item);
                // A null title becomes an empty string before it is parsed as HTML.
                if (title == null) {
                    title = "";
                }
                binder.textView1.setText(Html.fromHtml(title));
                binder.textView2.setText(StringRes2.dc_msg_check_confirm);
                builder.setCustomView(contentView);
                builder.setPositiveButton(activity.getString(StringRes2.dc_action_check),
                    new ConfirmClickListener(this, item, checked, pos));
                builder.setNegativeButton(StringRes2.global_cancel, null);
                builder.show();
                return;
            }
            // Unchecking applies at once: the item, its row and the delete button total are all
            // updated.
            item.setChecked(checked);
            fragment.adapter.notifyItemChanged(pos);
            fragment.updateDeleteButton();
        } else if (v == itemView) {
            fragment.showItemDialog(item);
        }
    }
}
