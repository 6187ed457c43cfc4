/*
 * Holds one row's icon, title, description and action-button views, found by ID inside the row
 * view. It wires the button to an ActionClickListener that looks up the clicked item through this
 * holder's adapter position.
 */
package com.lansavik.clean.module.floatview.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.RecyclerHolder;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.floatview.ViewIds;

class AppViewHolder extends RecyclerHolder {

    ImageView iconView;
    TextView titleView;
    TextView descView;
    Button actionButton;
    ImageView thumbnail;

    /**
     * One listener per holder, created once; it reads the position at click time, so a recycled
     * row acts on its current item without being rewired.
     */
    private ActionClickListener clickListener;

    final SurpriseToolsAdapter adapter;

    public AppViewHolder(SurpriseToolsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        clickListener = new ActionClickListener(adapter);
        iconView = (ImageView) ViewFinder.findView(itemView, ViewIds.icon);
        titleView = (TextView) ViewFinder.findView(itemView, ViewIds.title);
        descView = (TextView) ViewFinder.findView(itemView, ViewIds.desc);
        actionButton = (Button) ViewFinder.findView(itemView, ViewIds.action);
        // The listener ignores clicks until this back-reference is set.
        clickListener.holder = this;
        actionButton.setOnClickListener(clickListener);
    }

}
