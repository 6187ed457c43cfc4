/*
 * Holds the installed-APK clean screen's views: the root view used as a ViewSwitcher, plus a
 * message text and an icon found by id.
 */
package com.lansavik.clean.setting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lansavik.clean.module.ids.ViewIds;

class InstalledApkCleanHolder {

    final InstalledApkCleanActivity activity;
    ViewSwitcher switcher;
    TextView message;
    ImageView icon;

    InstalledApkCleanHolder(InstalledApkCleanActivity activity) {
        this.activity = activity;
    }


    /**
     * Call this before reading the fields; the passed view itself must be a ViewSwitcher or the
     * cast throws.
     */
    public void bindViews(View view){
        switcher = (ViewSwitcher)view;
        message = (TextView)view.findViewById(ViewIds.clean_message);
        icon = (ImageView)view.findViewById(ViewIds.iv_icon);
    }
}
