/*
 * A RecyclerView adapter over a caller-supplied List that serves items by position and replaces or
 * removes them. The holder type is bound to RecyclerHolder, so subclasses bind rows through that
 * class. Removal notifies only the affected row, while replacing or clearing notifies the whole
 * data set.
 */
package com.lansavik.baseui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseRecyclerAdapter<Holder extends RecyclerHolder, T> extends RecyclerView.Adapter<Holder> {

    public Context context;

    public List<T> items;

    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so isEmpty is true.
        return items != null ? items.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public T getItem(int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItems(List<T> items) {
        if (this.items != items) {
            // Empties the old list in place before switching, unless it is the same object.
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public T removeItem(int position) {
        final T t = items.get(position);
        items.remove(position);
        // Only the removed row is notified, not the whole data set.
        notifyItemRemoved(position);
        return t;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
