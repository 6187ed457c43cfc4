/*
 * Turns per-category progress ids into row updates on the fragment's garbage items. A plain id
 * marks the item ticked and sets its "not found" summary with priority 1. The id plus 1000 marks
 * it ticked with priority 2 and refreshed text. Events are ignored while the fragment is detached,
 * being removed, without a window token, or without items.
 */
package com.lansavik.clean.garbage.ui;

import com.lansavik.clean.garbage.handler.ProgressDispatcher;
import com.lansavik.clean.module.R;

class ItemStatusListener extends ProgressDispatcher {

    final CleanSimpleGarbageFragment fragment;

    ItemStatusListener(CleanSimpleGarbageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int id) {
        super.onProgress(id);
    }

    @Override
    public void dispatchProgress(int finished) {
        if (fragment.isDetached()
                || fragment.isRemoving()
                || fragment.getWindowToken() == null) {
            return;
        }
        if (fragment.garbageItems == null) {
            return;
        }
        // Only the first matching item is handled. Each match returns from the method.
        for (GarbageItem item : fragment.garbageItems) {
            // an id shifted by 1000 reports an item with garbage found
            if (item.id == finished - 1000) {
                // An item already ticked is left alone. A second found event, e.g. 1003 for item
                // 3, changes nothing.
                if (item.state != R.drawable.tick) {
                    item.priority = 2;
                    item.state = R.drawable.tick;
                    fragment.updateItemText(item);
                    fragment.itemAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (item.id != finished) {
                continue;
            }
            // A nonzero state means the item is already resolved. A late plain id then does not
            // overwrite a found result.
            if (item.state != 0) {
                continue;
            }
            item.state = R.drawable.tick;
            int resId = fragment.getNotFoundTip(item.id);
            // With no tip resource, the item is ticked but its summary, priority and the list stay
            // unchanged.
            if (resId != 0) {
                item.summary = fragment.getString(resId);
                item.priority = 1;
                fragment.itemAdapter.notifyDataSetChanged();
            }
            return;
        }
    }
}
