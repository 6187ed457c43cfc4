/*
 * Handles a tap on a row's toggle by position: it looks up the adapter's entry and asks the
 * fragment to disable it, passing true for an enabled entry and false otherwise.
 */
package com.lansavik.clean.ui;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.model.AppEntry;

class ItemClickListener extends PositionClickListener {
    final SystemAppListAdapter adapter;

    ItemClickListener(SystemAppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        AppEntry item = this.adapter.items.get(position);
        // A null entry at that position is ignored.
        if (item != null) {
            if (item.isEnabled()) {
                this.adapter.fragment.disableApp(item, true);
            } else {
                this.adapter.fragment.disableApp(item, false);
            }
        }
    }
}
