/*
 * Handles taps on a whole row: a header tap toggles the group's expand code and collapse flag and
 * redraws the whole list, while a child tap opens that file.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final DeepDetailAdapter adapter;
    final DeepViewHolder holder;

    ItemClickListener(DeepDetailAdapter adapter, DeepViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Adapter position tracks the data even if a layout pass is pending; NO_POSITION ignores
        // the tap.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            if (adapter.groups.isGroupAt(position)) {
                DeepGroup group = adapter.groups.getGroup(position);
                if (group == null) return;
                if (group.getExpandState() != 1)
                    group.setExpandState(1);
                else
                    group.setExpandState(2);
                boolean expanded = !adapter.groups.isCollapsed(group);
                // setCollapsed receives the old expanded value, so an expanded group collapses and
                // a collapsed one opens.
                adapter.groups.setCollapsed(group, expanded);
                adapter.notifyDataSetChanged();
            }
            // The holder's view type, not the branch above, decides whether a file is opened, so a
            // header tap never reaches openFile.
            if (holder.getItemViewType() != 1) {
                final DeepFileItem item = adapter.groups.getChild(position);
                adapter.openFile(v.getContext(), item);
            }
        }
    }
}
