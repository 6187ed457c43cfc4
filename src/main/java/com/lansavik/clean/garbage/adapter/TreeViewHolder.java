/*
 * Wraps a card's own view as a RecyclerView row holder and adds nothing else.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;

import com.lansavik.baseui.adapter.RecyclerHolder;

class TreeViewHolder extends RecyclerHolder {

    public TreeViewHolder(View itemView) {
        super(itemView);
    }
}
