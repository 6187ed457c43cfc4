/*
 * Shell listener for a startup action. On start it marks the fragment busy and shows a
 * root-checking progress view. On the result it hides the view, passes the action to the fragment
 * as StartupAction.other and clears busy.
 */
package com.lansavik.clean.ui;

import com.lansavik.clean.adapter.StartupAction;
import com.lansavik.clean.model.AutoStartItem;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.shell.ShellListener;

class StartupActionCallback implements ShellListener {
    final SystemStartupManagerFragment fragment;
    final int position;
    final AutoStartItem startupItem;
    final boolean showDialog;

    StartupActionCallback(SystemStartupManagerFragment fragment, boolean showDialog, AutoStartItem item, int position) {
        this.fragment = fragment;
        this.showDialog = showDialog;
        this.startupItem = item;
        this.position = position;
    }

    @Override
    public void onStarted() {
        this.fragment.busy = true;
        this.fragment.getProgressView().setMessageResId(ResourceIds2.tip_root_checking);
        this.fragment.getProgressView().show();
    }

    @Override
    public void onResult(boolean success) {
        this.fragment.getProgressView().hide();
        // The fragment is skipped only when a dialog was requested with no item and position -1;
        // with showDialog false it is always called.
        if (!this.showDialog || this.startupItem != null || this.position != -1) {
            this.fragment.onStartupAction(StartupAction.other, this.showDialog, this.startupItem, this.position);
        }
        this.fragment.busy = false;
    }
}
