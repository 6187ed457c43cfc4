/*
 * Lists SmsEntry rows with a title, a summary and a check box, in multi-choice mode. Each check
 * box carries its row position through PositionClickListener, and ExpandCallsClickHandler toggles
 * that row's checked state only while expandable is true. setItemsEnabled and setCheckMode let the
 * caller freeze the rows and clear all ticks.
 */
package com.lansavik.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.BaseListAdapter;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.clean.module.ids2.ResourceIds2;
import com.lansavik.clean.module.ids2.layout;
import com.lansavik.clean.data.sms.SmsEntry;

import java.util.List;

public class ExpandCallsAdapter extends BaseListAdapter<SmsEntry> {
    /**
     * Gates check box toggling in ExpandCallsClickHandler; it defaults to true.
     */
    boolean expandable = true;
    private PositionClickListener checkClickListener = new ExpandCallsClickHandler(this);

    public ExpandCallsAdapter(Context context, List<SmsEntry> list) {
        super(context, list);
        setChoiceMode(MULTI_CHOICE);
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    private boolean itemsEnabled = true;

    /**
     * Rows can't be clicked while disabled (during a delete).
     */
    public void setItemsEnabled(boolean enabled) {
        itemsEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // Every position gets the same answer, so all rows are enabled or disabled together.
        return itemsEnabled;
    }

    /**
     * Leaving check mode clears every tick.
     */
    public void setCheckMode(boolean checkMode) {
        // Passing true changes nothing; only false has an effect.
        if (!checkMode) {
            setAllChecked(false);
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ExpandCallsViewHolder holder;
        if (view == null) {
            holder = new ExpandCallsViewHolder(this);
            view = LayoutInflater.from(context).inflate(layout.item_expand_calls_child, viewGroup, false);
            holder.onViewClicked(view);
            holder.checkBox.setOnClickListener(checkClickListener);
            holder.checkBox.setFocusable(false);
            holder.checkBox.setFocusableInTouchMode(false);
            view.setTag(holder);
        } else {
            holder = (ExpandCallsViewHolder) view.getTag();
        }
        // The position is set on each bind because a recycled check box may have belonged to
        // another row.
        PositionClickListener.setPosition(holder.checkBox, position);
        try {
            SmsEntry smsEntry = items.get(position);
            int type = smsEntry.getType();
            // Entry types 2 and 6 show the fixed me string; other entries show the contact name
            // when there is one, or else the address.
            if (type == 2 || type == 6) {
                holder.title.setText(ResourceIds2.me);
            } else if (smsEntry.hasName()) {
                holder.title.setText(smsEntry.getName());
            } else {
                holder.title.setText(smsEntry.getAddress());
            }
            holder.desc.setText(smsEntry.getSummary());
            // The checked state comes from the adapter's choice state, not from the entry.
            holder.checkBox.setChecked(isItemChecked(position));
        } catch (Exception e) {
        }

        return view;
    }
}
