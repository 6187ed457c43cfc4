/*
 * Holder for one row of a clean list. It looks up its icon, title, size and check views once at
 * construction and keeps a reference to the owning AbsItemCleanFragment.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.RecyclerHolder;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.ViewIds;

public class CleanItemViewHolder extends RecyclerHolder {
    final AbsItemCleanFragment fragment;
    ImageView icon;
    TextView title;
    TextView size;
    CheckedTextView check;

    public CleanItemViewHolder(AbsItemCleanFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.icon = (ImageView) ViewFinder.findView(view, ViewIds.icon);
        this.title = (TextView) ViewFinder.findView(view, ViewIds.title);
        this.size = (TextView) ViewFinder.findView(view, ViewIds.size);
        this.check = (CheckedTextView) ViewFinder.findView(view, ViewIds.check);
    }
}
