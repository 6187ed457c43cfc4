package com.mirilio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.mirilio.R;

import java.util.List;

class MoreToolsAdapter extends SimpleListAdapter<MoreToolItem> {

    final MoreToolsActivity activity;
    /**
     * One listener serves every row; it reads the position stored on the clicked view.
     */
    private PositionClickListener itemClickListener = new MoreToolsItemClickListener(this);

    public MoreToolsAdapter(MoreToolsActivity activity, Context context, List<MoreToolItem> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MoreToolsViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_more_feature, viewGroup, false);
            holder = new MoreToolsViewHolder(this);
            // This call looks up the holder's views, so it must run before they are read.
            holder.onViewClicked(view);
            view.setOnClickListener(itemClickListener);
            view.setTag(R.id.action, holder);
        } else {
            holder = (MoreToolsViewHolder) view.getTag(R.id.action);
        }

        // Set again on each bind because recycled rows move between positions.
        PositionClickListener.setPosition(view, position);
        MoreToolItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.desc.setText(item.description);
        return view;
    }
}
