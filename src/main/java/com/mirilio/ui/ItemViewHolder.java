/*
 * Holds the views of one row layout: bindViews looks up the icon, label, red-dot image and border
 * line under the given root by id, and the fields stay null until it is called.
 */
package com.mirilio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.mirilio.R;

class ItemViewHolder {

    final UserCenterFragment fragment;

    ItemViewHolder(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    ImageView icon, redDot;
    TextView text;
    View borderLine;

    public void bindViews(View root) {
        icon = (ImageView) ViewFinder.findView(root, R.id.icon);
        text = (TextView) ViewFinder.findView(root, R.id.text);
        redDot = (ImageView) ViewFinder.findView(root, R.id.iv_point);
        borderLine = ViewFinder.findView(root, R.id.border_line);
    }

}
