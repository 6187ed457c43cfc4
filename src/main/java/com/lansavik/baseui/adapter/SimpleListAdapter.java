/*
 * A BaseAdapter over a caller-supplied List, with the same list operations as BaseListAdapter but
 * no checked states. Each mutation edits the held list in place and then calls
 * notifyDataSetChanged. The list object is the caller's own, so edits made elsewhere appear on the
 * next notification.
 */
package com.lansavik.baseui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleListAdapter<T> extends BaseAdapter {

    public Context context;

    public List<T> items;

    protected LayoutInflater inflater;

    public SimpleListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // With a null context no inflater is created, so subclasses must not use it in that case.
        if (this.context != null) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // A null list reads as empty.
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        // Out-of-range positions give null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The previous list is emptied in place before it is replaced, unless it is the same list.
     */
    public void setItems(List<T> items) {
        if (this.items != items) {
            this.items.clear();
        }
        this.items = null;
        // Unlike BaseListAdapter, a null or empty argument is stored as given.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        items.add(t);
        notifyDataSetChanged();
    }

    public void addItem(int idx, T t) {
        items.add(idx, t);
        notifyDataSetChanged();
    }

    public void addItems(List<T> appInfos) {
        items.addAll(appInfos);
        notifyDataSetChanged();
    }

    public T removeItem(T t) {
        items.remove(t);
        notifyDataSetChanged();
        // Returns the argument whether or not the list contained it.
        return t;
    }

    public T removeItemAt(int position) {
        T t = null;
        // An out-of-range position returns null without touching the list or notifying.
        if (position >= 0 && position < items.size()) {
            t = items.get(position);
            items.remove(position);
            notifyDataSetChanged();
        }
        return t;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getPositionForId(long id) {
        // Linear scan over getItemId; -1 when nothing matches.
        for (int i = 0; i < getCount(); ++i) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }
}
