/*
 * Turns a check box tap into a toggle of that row's checked state in the adapter, but only while
 * the adapter's expandable flag is set.
 */
package com.lansavik.clean.adapter;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;

class ExpandCallsClickHandler extends PositionClickListener {

    final ExpandCallsAdapter adapter;

    ExpandCallsClickHandler(ExpandCallsAdapter expandCallsAdapter) {
        this.adapter = expandCallsAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.expandable) {
            adapter.toggleItemChecked(position);
        }
    }
}
