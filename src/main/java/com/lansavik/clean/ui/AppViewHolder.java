/*
 * Caches the four child views of an inflated app row, so the adapter can rebind a recycled row
 * without looking the views up again.
 */
package com.lansavik.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.view.SimpleToggleButton;

class AppViewHolder implements ViewClickListener {
    ImageView icon;
    TextView size;
    final SystemCleanFragment fragment;
    TextView title;
    SimpleToggleButton toggle;

    AppViewHolder(SystemCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        this.icon = (ImageView) view.findViewById(ResourceIds.icon);
        this.title = (TextView) view.findViewById(ResourceIds.app_title);
        this.size = (TextView) view.findViewById(ResourceIds.size);
        this.toggle = (SimpleToggleButton) view.findViewById(ResourceIds.action);
    }
}
