/*
 * Produces ad-row holders for GuideAdapterFactory's TYPE_AD. createView inflates the ad container
 * layout, using parent for layout params without attaching to it, and createViewHolder wraps the
 * view in an AdHolder that keeps this adapter.
 */
package com.mirilio.ui.b.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.clean.ui.adapter.ItemViewHolder;
import com.lansavik.clean.ui.adapter.ViewHolderFactory;
import com.lansavik.mirilio.R;

class AdAdapter extends ViewHolderFactory {

    public AdAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent) {
        return new AdHolder(this, createView(parent));
    }

    public View createView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.inc_ad_container, parent, false);
    }

}
