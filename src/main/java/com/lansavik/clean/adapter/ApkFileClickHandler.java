/*
 * Forwards a check box tap to the adapter's select listener, passing the ApkFileInfo that getView
 * stored in the tapped view's tag, then runs the base click handling.
 */
package com.lansavik.clean.adapter;

import android.view.View;

import com.lansavik.clean.model.ApkFileInfo;

class ApkFileClickHandler extends ApkFileClickListenerBase {

    ApkFileClickHandler(ApkFileAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onClick(View view) {
        ApkFileInfo item = (ApkFileInfo) view.getTag();
        if (adapter.selectListener != null) {
            adapter.selectListener.onApkFileChecked(item);
        }
        super.onClick(view);
    }


}
