/*
 * Holds the icon, title, package name and action button of a white-list row.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.clean.model.ViewIds;

class AppViewHolder implements ViewClickListener {
    TextView packageName;
    ImageView icon;
    TextView title;
    Button actionButton;

    final WhiteListAdapter adapter;

    AppViewHolder(WhiteListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * This implementation only finds the four child views and stores them in the fields, so it
     * must run on the row view before any field is read.
     */
    @Override
    public void onViewClicked(View view) {
        icon = (ImageView) view.findViewById(ViewIds.icon);
        title = (TextView) view.findViewById(ViewIds.app_title);
        packageName = (TextView) view.findViewById(ViewIds.package_name);
        actionButton = (Button) view.findViewById(ViewIds.action);
    }
}
