/*
 * Creates the holders for big recommendation cards (type 1). createView inflates
 * item_function_guide_big without attaching it to parent, and createViewHolder wraps the view in a
 * GuideBigHolder.
 */
package com.mirilio.ui.b.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.ui.adapter.ItemViewHolder;
import com.lansavik.clean.ui.adapter.ViewHolderFactory;
import com.lansavik.mirilio.R;

class GuideBigAdapter extends ViewHolderFactory {

    public GuideBigAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent) {
        return new GuideBigHolder(createView(parent));
    }

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_function_guide_big, parent, false);
    }

}
