/*
 * Holds the views of one recommended-tool row and wires its action button to a
 * DownloadClickListener owned by this holder. The listener reads the row's position through the
 * holder at click time, so one listener serves the row across rebinds. bindHolder loads a cover
 * only when coverImage is not null.
 */
package com.mirilio.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.RecyclerHolder;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.mirilio.R;

class MoreToolHolder extends RecyclerHolder {
    final MoreToolsAdapter adapter;
    private DownloadClickListener clickListener;

    ImageView icon;
    ImageView coverImage;
    TextView titleView;
    TextView descView;
    Button actionButton;

    public MoreToolHolder(MoreToolsAdapter owner, View itemView) {
        super(itemView);

        adapter = owner;
        clickListener = new DownloadClickListener(owner);
        icon = (ImageView) ViewFinder.findView(itemView, R.id.icon);
        coverImage = (ImageView) ViewFinder.findView(itemView, R.id.cover);
        titleView = (TextView) ViewFinder.findView(itemView, R.id.title);
        descView = (TextView) ViewFinder.findView(itemView, R.id.desc);
        actionButton = (Button) ViewFinder.findView(itemView, R.id.action);

        // The back-reference must be in place before any click, because the listener ignores taps
        // while holder is null.
        clickListener.holder = this;
        actionButton.setOnClickListener(clickListener);
    }

}
