/*
 * Handles taps on a row's checkbox. A header tap sets the whole group to all checked or none
 * checked, copies that to every child and refreshes the visible child rows. A child tap flips that
 * item, recomputes its group's state and refreshes the header only if that state changed. Both
 * paths end by posting a change event on the bus.
 */
package com.lansavik.clean.garbage.deep.sp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansavik.general.storage.DebugLog;

import java.util.List;

class CheckClickListener implements View.OnClickListener {
    final DeepDetailAdapter adapter;
    final DeepViewHolder holder;

    CheckClickListener(DeepDetailAdapter adapter, DeepViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder is not laid out or is being removed, so the tap is ignored.
        final int position = holder.getLayoutPosition();
        if (position != RecyclerView.NO_POSITION) {
            if (adapter.groups.isGroupAt(position)) {
                DeepGroup header = adapter.groups.getGroup(position);
                if (header == null) return;
                // Only state 1 (all checked) turns into 2; states 2 and 3 both become 1, so
                // tapping a partly checked group checks everything.
                int newState = header.getSelectionState() == 1 ? 2 : 1;
                header.setSelectionState(newState);
                List<DeepFileItem> list = adapter.groups.getChildrenOf(header);
                for (DeepFileItem item : list) {
                    item.checked = newState == 1;
                }
                adapter.setCheckMark(holder, header);
                // A collapsed group has no child rows, so only an expanded group refreshes the
                // list.size() rows right after its header.
                if (!adapter.groups.isCollapsed(header)) {
                    adapter.notifyItemRangeChanged(position + 1, list.size());
                }
            } else {
                // The new value is the inverse of what the checkbox shows, which bindItem keeps
                // equal to item.checked.
                boolean oldState = holder.checkBox.isChecked();
                DeepFileItem item = adapter.groups.getChild(position);
                DeepGroup group = adapter.groups.getParentOf(item);
                if (item == null || group == null) return;
                item.checked = !oldState;
                int groupPosition = adapter.groups.getGroupPosition(group);
                if (adapter.updateGroupState(group)) {
                    adapter.notifyItemChanged(groupPosition);
                    if (DebugLog.isEnabled()) {
                        DebugLog.getLogger().log(groupPosition);
                    }
                }
                adapter.notifyItemChanged(position);
                if (DebugLog.isEnabled()) {
                    DebugLog.getLogger().log(oldState ? "check" : "unchecked");
                }
            }
            adapter.postChangeEvent();
        }
    }
}
