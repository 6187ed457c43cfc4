/*
 * Click listener base that keeps the owning ApkFileAdapter for subclasses; its own onClick does
 * nothing.
 */
package com.lansavik.clean.adapter;

import android.view.View;

class ApkFileClickListenerBase implements View.OnClickListener {
    final ApkFileAdapter adapter;

    ApkFileClickListenerBase(ApkFileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
