package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.R2;

class ApkTipViewHolder {
    ImageView icon;
    TextView label;

    final ApkTipAdapter adapter;

    ApkTipViewHolder(ApkTipAdapter apkTipAdapter) {
        this.adapter = apkTipAdapter;
    }

    /**
     * Binds the icon and label by id. bindHeaderView later finds this holder through the view tag.
     */
    protected void bindViews(View view) {
        icon = (ImageView) view.findViewById(R2.ResourceIds.iv_apk_mark);
        label = (TextView) view.findViewById(R2.ResourceIds.tv_apk_lable);
    }
}
