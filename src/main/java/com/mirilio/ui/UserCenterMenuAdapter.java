package com.mirilio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.mirilio.R;

import java.util.List;

class UserCenterMenuAdapter extends SimpleListAdapter<UserCenterActionTask> {
    final UserCenterFragment fragment;

    UserCenterMenuAdapter(UserCenterFragment fragment, Context context, List<UserCenterActionTask> items) {
        super(context, items);
        this.fragment = fragment;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row's XML root are dropped.
            convertView = inflater.inflate(R.layout.layout_item_drawmenu, null);
            holder = new ItemViewHolder(fragment);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        UserCenterActionTask task = items.get(position);
        // actionId is used as the image resource and titleRes as the text.
        holder.icon.setImageResource(task.actionId);
        holder.text.setText(task.titleRes);
        // The border line shows only for ready tasks, and the red dot only while a refresh is
        // pending.
        holder.borderLine.setVisibility(task.ready ? View.VISIBLE : View.GONE);
        holder.redDot.setVisibility(task.refreshPending ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
