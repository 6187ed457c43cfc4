/*
 * Holds the icon, title, package name, toggle and label views of one startup row.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.view.SimpleToggleButton;

class StartupViewHolder {

    ImageView icon;
    TextView title;
    SimpleToggleButton toggleButton;
    /**
     * Shown in bold for enabled items with a disable rate of 80 or more.
     */
    TextView forbiddenLabel;
    private TextView packageName;

    final StartupAdapter adapter;

    StartupViewHolder(StartupAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called once after inflation; getView needs toggleButton and forbiddenLabel set before it
     * styles them and attaches the click listener.
     */
    protected void bindViews(View view) {
        icon = (ImageView) view.findViewById(ResourceIds.icon);
        title = (TextView) view.findViewById(ResourceIds.app_title);
        packageName = (TextView) view.findViewById(ResourceIds.package_name);
        toggleButton = (SimpleToggleButton) view.findViewById(ResourceIds.btn_action);
        forbiddenLabel = (TextView) view.findViewById(ResourceIds.tv_forbiden);
    }
}
