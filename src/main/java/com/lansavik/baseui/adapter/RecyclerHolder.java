/*
 * A RecyclerView holder that keeps its own final reference to the row view it was given.
 */
package com.lansavik.baseui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    public final View itemView;

    public RecyclerHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
