/*
 * Holds the icon, name, path, size and add-to-ignore views of one APK list row. bind looks them up
 * once from the row view, so later code can set them without repeated lookups.
 */
package com.lansavik.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.clean.module.R;

class ApkItemViewHolder {

    final ApkFilesManagerFragment fragment;

    ApkItemViewHolder(ApkFilesManagerFragment fragment) {
        this.fragment = fragment;
    }

    ImageView icon;
    TextView nameView;
    TextView pathView;
    TextView sizeView;
    TextView addIgnoreView;

    public void bind(View view) {
    	findViews(view);

    }

    protected void findViews(View view) {
        icon = (ImageView) view.findViewById(R.id.iv_appicon);
        nameView = (TextView) view.findViewById(R.id.name);
        sizeView = (TextView) view.findViewById(R.id.size);
        addIgnoreView = (TextView) view.findViewById(R.id.tv_add_ignore);
        pathView = (TextView) view.findViewById(R.id.path);
    }
    
}
