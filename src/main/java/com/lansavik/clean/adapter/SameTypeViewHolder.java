package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.R2;

/**
 * Finds the icon, token and name views once per inflated row.
 */
class SameTypeViewHolder {
    ImageView icon;
    TextView name;
    ImageView token;

    public void bindViews(View convertView) {
        this.icon = (ImageView) convertView.findViewById(R2.ResourceIds.iv_icon);
        this.token = (ImageView) convertView.findViewById(R2.ResourceIds.iv_token);
        this.name = (TextView) convertView.findViewById(R2.ResourceIds.tv_name);
    }
}
