/*
 * Passes a tap at a row position to the white-list adapter's itemBinder, together with the item at
 * that position.
 */
package com.lansavik.clean.adapter;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;

class ItemClickDispatcher extends PositionClickListener {

    final WhiteListAdapter adapter;

    ItemClickDispatcher(WhiteListAdapter whiteListAdapter) {
        this.adapter = whiteListAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.itemBinder != null) {
            // Any exception, such as one from an out-of-range position, is swallowed and the click
            // is dropped.
            try {
                Object item = adapter.items.get(position);
                adapter.itemBinder.onItemClick(item, view, position);
            } catch (Exception e) {
            }
        }
    }
}
