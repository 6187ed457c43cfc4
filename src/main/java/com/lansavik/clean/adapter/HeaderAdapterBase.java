/*
 * Merges list adapters into sections, each stored as a header adapter at even inner index 2k
 * followed by its content at 2k+1. Subclasses create and bind the header views. Item counts and
 * located items are translated between section numbers and inner indexes.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public abstract class HeaderAdapterBase extends MergeAdapter {
    protected abstract View createHeaderView(int position, View convertView, ViewGroup parent);

    protected abstract void bindHeaderView(int position, View v);

    protected boolean growCounts(int position) {
        return true;
    }

    private int headerCount = 0;
    private Context context;

    public HeaderAdapterBase(Context context) {
        this.context = context;
    }

    public HeaderAdapterBase(Context context, int capacity) {
        // Each section uses two inner adapters, so the merged list reserves twice the capacity.
        super(capacity * 2);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // Each section is stored as a header adapter followed by its content adapter.
    public void addSection(ListAdapter adapter) {
        // The header adapter receives the section number headerCount, so sections are numbered in
        // the order they are added.
        addAdapter(new HeaderItemAdapter(this, headerCount));
        addAdapter(adapter);
        headerCount++;
    }

    @Override
    public int getAdapterItemCount(int adapterIndex) {
        // The argument is a section index, so section 1 reads the count of inner adapter 3.
        return super.getAdapterItemCount(adapterIndex * 2 + 1);
    }

    @Override
    public int[] locateItem(int[] idPositions, int index) {
        int[] ret = super.locateItem(idPositions, index);
        // Map the inner adapter index back to the section index.
        ret[0] = (ret[0] + 1) / 2 - 1;
        return ret;
    }
}
