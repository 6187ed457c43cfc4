/*
 * Reports a toggle tap to the adapter's action listener with the source adapter, the item's
 * current enabled state and its position; the item itself is left unchanged.
 */
package com.lansavik.clean.adapter;

import android.view.View;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.model.AutoStartItem;

class StartupClickHandler extends PositionClickListener {

    final StartupAdapter adapter;

    StartupClickHandler(StartupAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Exceptions, such as one from an out-of-range position, are swallowed.
        try {
            AutoStartItem item = adapter.items.get(position);
            if (item != null && adapter.actionListener !=null) {
                adapter.actionListener.onStartupAction(StartupAction.adapter, item.isEnabled(), item, position);
            }
        } catch (Exception e) {
        }
    }
}
