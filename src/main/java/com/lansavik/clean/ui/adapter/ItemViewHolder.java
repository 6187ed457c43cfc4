/*
 * Base for list row holders: subclasses fill their view from an ItemModel and the shared
 * ItemRenderer when ItemAdapter binds them.
 */
package com.lansavik.clean.ui.adapter;

import android.view.View;

import com.lansavik.baseui.adapter.RecyclerHolder;

public abstract class ItemViewHolder extends RecyclerHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void bind(ItemModel item, ItemRenderer listener);
}
