/*
 * Holds the views of BootInstalledAppActivity's dialog content. bind takes the root view, which
 * must be a ViewSwitcher, and looks up the message text and the icon inside it.
 */
package com.lansavik.clean.setting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lansavik.clean.module.ids.ViewIds;

class ViewHolder {
    ViewSwitcher switcher;
    TextView messageView;
    ImageView iconView;
    final BootInstalledAppActivity activity;

    ViewHolder(BootInstalledAppActivity activity) {
        this.activity = activity;
    }

    public void bind(View view) {
        // A root view of any other type throws ClassCastException here.
        switcher = (ViewSwitcher) view;
        messageView = (TextView) view.findViewById(ViewIds.clean_message);
        iconView = (ImageView) view.findViewById(ViewIds.iv_icon);
    }

}
