/*
 * Dialog button handler that applies a pending check state to a package clean item. It sets the
 * stored checked value, refreshes that item's row by its adapter position, and updates the delete
 * button of the fragment reached through the AppCleanViewHolder.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

import com.lansavik.clean.PackageCleanItem;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final AppCleanViewHolder owner;
    final PackageCleanItem item;
    final boolean checked;
    final int position;

    ConfirmClickListener(AppCleanViewHolder owner, PackageCleanItem item, boolean checked, int position) {
        this.owner = owner;
        this.item = item;
        this.checked = checked;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so any button given this listener applies the change.
        this.item.setChecked(this.checked);
        this.owner.fragment.adapter.notifyItemChanged(this.position);
        this.owner.fragment.updateDeleteButton();
    }
}
