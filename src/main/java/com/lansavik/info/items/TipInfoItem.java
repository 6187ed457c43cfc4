/*
 * A header-style row that shows only its title and groups child items. The children are counted by
 * getItemCount but are not drawn by this view.
 */
package com.lansavik.info.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansavik.info.IdRes2;
import com.lansavik.info.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class TipInfoItem extends BaseInfoItem {
    private ArrayList<BaseInfoItem> children = new ArrayList<BaseInfoItem>();

    public TipInfoItem(Context context) {
        super(context);
    }

    public void addChild(BaseInfoItem item) {
        // Null children are dropped, so getItemCount never counts them.
        if (item != null)
            children.add(item);
    }

    public List<BaseInfoItem> getChildren() {
        // Returns the live list, so changes made by callers change getItemCount directly.
        return children;
    }

    @Override
    public int getItemCount() {
        // Children plus the header row itself: three children give 4.
        return children.size() + 1;
    }

    @Override
    public View getItemView(View convertView, ViewGroup parent) {
        TextView tip;
        if (convertView == null) {
            Resources res = context.getResources();
            convertView = LayoutInflater.from(context).inflate(LayoutRes.pi_layout_tip, null);
            tip = (TextView) convertView.findViewById(IdRes2.tip);
        } else {
            tip = (TextView) convertView.findViewById(IdRes2.tip);
        }
        tip.setText(getTitle());
        return convertView;
    }
}
