/*
 * Dialog button handler that applies a preset checked state to one item, then refreshes that row
 * and the fragment's delete button.
 */
package com.lansavik.clean.garbage.deep;

import android.content.DialogInterface;

import com.mirilio.model.SelectableItem;

class ToggleSelectClickListener implements DialogInterface.OnClickListener {
    final ItemCheckCleanFragment fragment;
    final SelectableItem item;
    final boolean checked;
    final int position;

    ToggleSelectClickListener(ItemCheckCleanFragment fragment, SelectableItem item, boolean checked, int position) {
        this.fragment = fragment;
        this.item = item;
        this.checked = checked;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The state is set before the row is notified, so the rebind shows the new value.
        item.setChecked(checked);
        fragment.adapter.notifyItemChanged(position);
        fragment.updateDeleteButton();
    }
}
