/*
 * Holds the five child views of one app row; bindViews looks them all up once after inflation
 * through findViews.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class LocalAppViewHolder {

    ImageView icon;
    TextView title;
    CheckBox checkBox;
    TextView versionText;
    TextView sizeText;

    final LocalAppAdapter adapter;

    LocalAppViewHolder(LocalAppAdapter adapter) {
        this.adapter = adapter;
    }

    void bindViews(View view) {
        findViews(view);
    }

    /**
     * A field is left null if its id is missing from the inflated layout.
     */
    protected void findViews(View view) {
        icon = (ImageView) view.findViewById(ResourceIds.icon);
        title = (TextView) view.findViewById(ResourceIds.tv_name);
        checkBox = (CheckBox) view.findViewById(ResourceIds.app_checkbox);
        versionText = (TextView) view.findViewById(ResourceIds.tv_version);
        sizeText = (TextView) view.findViewById(ResourceIds.size);
    }
}
