package com.lansavik.clean.adapter;

import android.view.View;

import com.lansavik.clean.model.ApkFileInfo;

class ApkFileClickHandler extends ApkFileClickListenerBase {

    final ApkFileAdapter adapter2;

    ApkFileClickHandler(ApkFileAdapter adapter) {
        super(adapter);
        this.adapter2 = adapter;
    }

    /**
     * Reads the item from the checkbox tag set in getView and reports it before running the base
     * handler. The item is not toggled here.
     */
    @Override
    public void onClick(View view) {
        ApkFileInfo item = (ApkFileInfo) view.getTag();
        if (adapter2.selectListener != null) {
            adapter2.selectListener.onApkFileChecked(item);
        }
        super.onClick(view);
    }


}
