/*
 * Holds the icon and label of one APK summary header; bindViews looks them up once after the
 * header is inflated.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.ids2.ResourceIds;

class ApkTipViewHolder {
    ImageView icon;
    TextView label;

    final ApkTipAdapter adapter;

    ApkTipViewHolder(ApkTipAdapter apkTipAdapter) {
        this.adapter = apkTipAdapter;
    }

    protected void bindViews(View view) {
        icon = (ImageView) view.findViewById(ResourceIds.iv_apk_mark);
        label = (TextView) view.findViewById(ResourceIds.tv_apk_lable);
    }
}
