package com.mirilio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.mirilio.R;

class MoreToolsViewHolder implements ViewClickListener {

    final MoreToolsAdapter owner;
    ImageView icon;
    TextView title;
    TextView desc;

    MoreToolsViewHolder(MoreToolsAdapter owner) {
        this.owner = owner;
    }

    /**
     * Looks up the row's three views. icon, title and desc stay null until this runs, once per
     * inflated row.
     */
    @Override
    public void onViewClicked(View view) {
        this.icon = (ImageView) ViewFinder.findView(view, R.id.icon);
        this.title = (TextView) ViewFinder.findView(view, R.id.title);
        this.desc = (TextView) ViewFinder.findView(view, R.id.desc);
    }
}
