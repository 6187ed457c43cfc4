/*
 * Row holder for the install-package list that adds an expand indicator to CleanItemViewHolder.
 * Head rows use its checked state for expansion and spacing.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;
import android.widget.CheckedTextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.ViewIds;

class ExpandableViewHolder extends CleanItemViewHolder {

    final ApkFileFragment apkFragment;
    CheckedTextView expandIndicator;

    public ExpandableViewHolder(ApkFileFragment fragment, View itemView) {
        super(fragment, itemView);

        this.apkFragment = fragment;
        expandIndicator = (CheckedTextView) ViewFinder.findView(itemView, ViewIds.expand_indicator);
    }
}
