/*
 * Caches the icon, token image and name of one same-type app row, looked up once by bindViews and
 * then reused through the row's tag.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class SameTypeViewHolder {
    ImageView icon;
    TextView name;
    ImageView token;

    public void bindViews(View convertView) {
        this.icon = (ImageView) convertView.findViewById(ResourceIds.iv_icon);
        this.token = (ImageView) convertView.findViewById(ResourceIds.iv_token);
        this.name = (TextView) convertView.findViewById(ResourceIds.tv_name);
    }
}
