/*
 * A BaseAdapter list backed by a caller-supplied List, with per-position checked states inherited
 * from BaseSelectableAdapter. Each mutator changes the list in place and then calls
 * notifyDataSetChanged so attached views redraw. The adapter holds the caller's list object
 * itself, so changes made to that list elsewhere also show up after the next notification.
 */
package com.lansavik.baseui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseSelectableAdapter {

    protected Context context;

    protected LayoutInflater inflater;

    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // The inflater comes from the context's system service, so context must not be null here.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list reads as empty, which also bounds the scan in getPositionForId.
        return items != null ? items.size() : 0;
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setItems(List<T> items) {
        // A different incoming list empties the old one in place; a null or empty argument keeps
        // the old object, now empty, so getCount gives 0.
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = (items != null && !items.isEmpty()) ? items : this.items;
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
        // An out-of-range position throws from get before the list or the views change.
        final T t = items.get(position);
        items.remove(position);
        notifyDataSetChanged();
        return t;
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public int getPositionForId(long id) {
        // Linear scan calling getItemId for each position; -1 when nothing matches, as with an
        // empty list.
        for (int i = 0; i < getCount(); ++i) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }

}
