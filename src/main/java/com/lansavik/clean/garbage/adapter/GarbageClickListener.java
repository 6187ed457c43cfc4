/*
 * Reacts to a row checkbox tap when a selection listener is set. An unchecked node is handed to
 * the listener; a checked node is unchecked and the listener is told it finished. The list then
 * redraws.
 */
package com.lansavik.clean.garbage.adapter;

import android.view.View;

import com.lansavik.clean.garbage.model.CleanNode;

class GarbageClickListener implements View.OnClickListener {

    final GarbageListAdapter adapter;

    GarbageClickListener(GarbageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The tag is the node that getView set on the checkbox.
        CleanNode node = (CleanNode) v.getTag();
        if(adapter.selectionListener != null) {

            if(!node.isChecked()) {
                adapter.selectionListener.onItem(node);
            } else {
                adapter.setNodeChecked(node, false);
                adapter.selectionListener.onFinished();
            }

            adapter.notifyDataSetChanged();
        }
    }
}
