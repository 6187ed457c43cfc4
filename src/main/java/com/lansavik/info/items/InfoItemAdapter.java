/*
 * Adapts a list of BaseInfoItem to a list widget by handing each row's View building to the item
 * itself, and keeps tip rows in their own recycling pool so the widget never gives a tip view to
 * another kind of row.
 */
package com.lansavik.info.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.SimpleListAdapter;

import java.util.List;

public class InfoItemAdapter extends SimpleListAdapter<BaseInfoItem> {
    @Override
    public int getViewTypeCount() {
        // Two pools, matching getItemViewType: 1 for TipInfoItem rows and 0 for every other item.
        return 2;
    }

    public InfoItemAdapter(Context context, List<BaseInfoItem> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseInfoItem item = items.get(position);
        return item.getItemView(convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        BaseInfoItem item = items.get(position);
        if (item instanceof TipInfoItem) {
            return 1;
        } else {
            return 0;
        }
    }
}
