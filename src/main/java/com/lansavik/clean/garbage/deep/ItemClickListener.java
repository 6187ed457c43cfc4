/*
 * Forwards a click on any view to the fragment's onItemClick, together with the row holder
 * captured when the listener was created.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemCheckCleanFragment fragment;
    final CleanItemViewHolder holder;

    ItemClickListener(ItemCheckCleanFragment fragment, CleanItemViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        fragment.onItemClick(holder, v);
    }
}
