/*
 * Holds the child views of one APK row, so getView looks them up once per inflated row rather than
 * on every bind.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class ApkFileViewHolder {
    ImageView icon;
    TextView name;
    TextView version;
    TextView sizeText;
    CheckBox checkBox;
    TextView verDesc;

    final ApkFileAdapter adapter;

    ApkFileViewHolder(ApkFileAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called once right after inflation, and every field stays null until then; a field whose id
     * is absent from the row layout is left null.
     */
    protected void bindViews(View view) {
        icon = (ImageView) view.findViewById(ResourceIds.icon);
        name = (TextView) view.findViewById(ResourceIds.tv_name);
        version = (TextView) view.findViewById(ResourceIds.tv_version);
        sizeText = (TextView) view.findViewById(ResourceIds.size);
        checkBox = (CheckBox) view.findViewById(ResourceIds.app_checkbox);
        verDesc = (TextView) view.findViewById(ResourceIds.tv_ver_des);
    }
}
