/*
 * Feeds a list of ItemModel entries to a RecyclerView. Each item's type is reported as its view
 * type. Holders are built by the factory that the FactoryProvider returns for that type, and each
 * holder is bound with its item and the shared ItemRenderer.
 */
package com.lansavik.clean.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {

    FactoryProvider factory;
    ItemRenderer listener;
    /**
     * Kept by reference, not copied, so changes made to this list elsewhere show up here only
     * after the usual notify calls.
     */
    List<ItemModel> items;


    public ItemAdapter(FactoryProvider factory, ItemRenderer listener, List<ItemModel> items) {
        this.factory = factory;
        this.listener = listener;
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return factory.getViewHolderFactory(viewType, parent.getContext())
                .createViewHolder(parent);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
