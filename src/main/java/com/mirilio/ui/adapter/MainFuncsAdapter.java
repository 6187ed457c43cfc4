/*
 * Binds MainItem entries to main-function cells, each showing an icon, a title and an optional
 * badge. Views are recycled through a MainFuncHolder kept as the view tag.
 */
package com.mirilio.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.SimpleListAdapter;
import com.lansavik.mirilio.R;
import com.mirilio.ui.MainItem;

import java.util.List;

public class MainFuncsAdapter extends SimpleListAdapter<MainItem> {

    public MainFuncsAdapter(Context context, List<MainItem> items) {
        super(context, items);
    }

    @Override
    public long getItemId(int i) {
        // All items report id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MainFuncHolder holder;
        if (view == null) {
            holder = new MainFuncHolder(this);
            // Inflating with the parent but attachToRoot false applies the layout's own params
            // without adding the view to the parent here.
            view = inflater.inflate(R.layout.item_main_funcs, viewGroup, false);

            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.label = (TextView) view.findViewById(R.id.text);
            holder.notifyBadge = (ImageView) view.findViewById(R.id.notify);
            view.setTag(holder);
        } else holder = (MainFuncHolder) view.getTag();

        MainItem item = items.get(i);

        holder.icon.setImageResource(item.iconRes);
        holder.label.setText(item.titleRes);

        // The badge shows only for items flagged lowStorage; setting it GONE otherwise clears a
        // badge left over on a recycled view.
        if (item.lowStorage) {
            holder.notifyBadge.setVisibility(View.VISIBLE);
        } else {
            holder.notifyBadge.setVisibility(View.GONE);
        }

        return view;
    }

}
