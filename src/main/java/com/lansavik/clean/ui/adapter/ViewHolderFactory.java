/*
 * Base for factories that each build one kind of ItemViewHolder inside a parent, keeping the
 * context they were given.
 */
package com.lansavik.clean.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewHolderFactory {
    protected Context context;
    public ViewHolderFactory(Context context) {
        this.context = context;
    }

    protected abstract ItemViewHolder createViewHolder(ViewGroup parent);
}
