package com.lansavik.clean.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The header row of one section of a HeaderAdapterBase: one row (none when the base's growCounts
 * says so), made and bound by the base.
 */
class HeaderItemAdapter extends BaseAdapter {
    private final HeaderAdapterBase base;
    private final int section;

    HeaderItemAdapter(HeaderAdapterBase base, int section) {
        this.base = base;
        this.section = section;
    }

    @Override
    public int getCount() {
        return base.growCounts(section) ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return section;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = base.createHeaderView(section, convertView, parent);
        base.bindHeaderView(section, v);
        return v;
    }
}
