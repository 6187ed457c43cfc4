/*
 * Handles clicks on one ExpandableViewHolder, for both the row and its checkbox. On a header row,
 * a row click expands or collapses its children in treeData, and a checkbox click checks or
 * unchecks all of them. On a child row, a click flips that child's check and may refresh its
 * header. Check changes end with updateDeleteButton.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.general.storage.DebugLog;

import java.util.List;

class ChildClickListener implements View.OnClickListener {

    final AppCleanAdapter adapter;
    final ExpandableViewHolder holder;

    ChildClickListener(AppCleanAdapter adapter, ExpandableViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();

        // -1 means the holder has no adapter position, for example while it is being removed, so
        // the click is dropped.
        if (position == -1) return;

        final CleanListItem item = (CleanListItem) adapter.getItem(position);
        if (adapter.isGroupHead(position)) {
            List<CleanListItem> children = adapter.fragment.treeData.getChildren(item);
            // A header with no children list does nothing, and the delete button is not refreshed
            // either.
            if (children == null) return;

            if (v == holder.itemView) {
                // The expand indicator is set to the opposite of toggle's result. A true result
                // reports the child rows as removed and false reports them as inserted. For
                // example, a header at 4 with 3 children covers positions 5 to 7.
                boolean visible = adapter.fragment.treeData.toggle(item);
                holder.expandIndicator.setChecked(!visible);

                if (visible) {
                    adapter.notifyItemRangeRemoved(position + 1, children.size());
                } else {
                    adapter.notifyItemRangeInserted(position + 1, children.size());
                }
                // Expanding or collapsing changes no checks, so updateDeleteButton is skipped.
                return;

            } else {
                // From state 2 or 3 all children become checked and the header becomes 1; from
                // state 1 all are unchecked and the header becomes 2.
                if (item.checkState != 1) {
                    item.checkState = 1;
                    for (CleanListItem child : children) {
                        child.item.setChecked(true);
                    }

                } else {
                    item.checkState = 2;
                    for (CleanListItem child : children) {
                        child.item.setChecked(false);
                    }
                }

                if (DebugLog.isEnabled()) {
                    DebugLog.getInstance().log(position + "--" + children.size() + "1");
                }

                // Redraws the header and the next children.size() rows. For example, a header at 4
                // with 3 children redraws positions 4 to 7.
                adapter.notifyItemRangeChanged(position, children.size() + 1);
            }

        } else {
            // The checkbox view is flipped first, and its new state is then copied into the
            // child's NamedItem.
            holder.check.toggle();
            item.item.setChecked(holder.check.isChecked());

            final CleanListItem parent = adapter.fragment.treeData.findParent
                    (item);
            // The parent row is redrawn only when updateGroupState reports a change.
            if (adapter.fragment.updateGroupState(parent)) {
                adapter.fragment.adapter.notifyItemChanged(adapter.fragment.adapter.items.indexOf
                        (parent));
            }
        }

        // Reached after every header checkbox click and every child click, so the delete button
        // follows the current checks.
        adapter.fragment.updateDeleteButton();
    }

}
