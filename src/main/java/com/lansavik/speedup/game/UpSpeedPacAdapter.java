package com.lansavik.speedup.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.e.b.al;
import com.e.b.ay;
import com.e.b.az;
import com.lansavik.baseui.adapter.PositionClickListener;
import com.lansavik.baseui.adapter.SimpleListAdapter;

import java.util.List;

class UpSpeedPacAdapter extends SimpleListAdapter<AppInfoItem> {
    final UpSpeedPacListFragment fragment;
    private PositionClickListener clickListener = new PacItemClickListener(this);
    private al iconLoader;

    public UpSpeedPacAdapter(UpSpeedPacListFragment fragment, Context context, List<AppInfoItem> items) {
        super(context, items);
        this.fragment = fragment;
        this.iconLoader = az.a(context);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart; use positions instead.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItemViewHolder holder;
        // A new row gets its holder and click listener once, and recycled rows reuse both.
        if (convertView == null) {
            holder = new AppItemViewHolder(this);
            // With a null parent, the root's layout attributes from the XML are not applied.
            convertView = this.inflater.inflate(LayoutIds.item_upspeed_pac, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
            holder.action.setOnClickListener(this.clickListener);
        } else {
            holder = (AppItemViewHolder) convertView.getTag();
        }
        // This is set on every bind because a recycled view may now show a different position.
        PositionClickListener.setPosition(holder.action, position);
        AppInfoItem item = this.items.get(position);
        az.a(this.iconLoader.a(ay.a(item.packageInfo.packageName)), 48, 48).a(holder.icon);
        holder.title.setText(item.label);
        boolean select = item.selected;
        return convertView;
    }
}
