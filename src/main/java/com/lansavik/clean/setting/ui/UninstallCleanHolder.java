/*
 * Holds the uninstall-clean screen's views: the root view used as a ViewSwitcher, and its message
 * text found through ViewFinder.
 */
package com.lansavik.clean.setting.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.ids.ViewIds;

class UninstallCleanHolder {

    final UninstallAppCleanActivity activity;
    ViewSwitcher switcher;
    TextView message;

    UninstallCleanHolder(UninstallAppCleanActivity activity) {
        this.activity = activity;
    }


    /**
     * The passed view itself must be a ViewSwitcher, or the cast throws.
     */
    public void bindViews(View view){
        switcher = (ViewSwitcher)view;
        message = (TextView)ViewFinder.findView(view, ViewIds.clean_message);
    }
}
