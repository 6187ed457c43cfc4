/*
 * Once the activity's root view is ready, copies its hit rectangle into the activity's
 * visibleRect. That rectangle then holds the root's bounds in its parent's coordinates.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.View;

import com.lansavik.clean.helper.ViewAttachTask;

class QuickCleanHitRectTask extends ViewAttachTask {
    final QuickCleanActivity activity;

    QuickCleanHitRectTask(QuickCleanActivity activity, View view) {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void onViewReady() {
        activity.rootView.getHitRect(activity.visibleRect);
    }
}
