/*
 * Recycler adapter that leaves creating and binding rows to the owning fragment. Creation goes
 * through fragment.createViewHolder with the adapter's inflater, and binding passes along the item
 * at the position.
 */
package com.lansavik.clean.garbage.deep;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.mirilio.model.SelectableItem;

import java.util.List;

class ItemRecyclerAdapter extends BaseRecyclerAdapter {
    final ItemCheckCleanFragment fragment;

    public ItemRecyclerAdapter(ItemCheckCleanFragment fragment, Context appCtx, List items) {
        super(appCtx, items);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be a CleanItemViewHolder from createViewHolder.
        bindItemViewHolder((CleanItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CleanItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return fragment.createViewHolder(parent, viewType, inflater);
    }

    public void bindItemViewHolder(CleanItemViewHolder holder, int position) {
        // Every item in the list must be a SelectableItem, or this cast fails.
        final SelectableItem item = (SelectableItem) getItem(position);
        fragment.bindViewHolder(holder, position, item);
    }
}
