/*
 * Caches the four child views of one file row so FileAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.lansavik.module.fileexplor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.module.fileexplor.Ids;

class FileItemHolder {

    private void findViews(View view) {
        icon = (ImageView) view.findViewById(Ids.icon);
        nameView = (TextView) view.findViewById(Ids.tv_name);
        dateView = (TextView) view.findViewById(Ids.tv_date);
        infoView = (TextView) view.findViewById(Ids.info);
    }

    /**
     * Call once on each newly inflated row, before any field is read.
     */
    public void init(View view) {
        findViews(view);
    }

    ImageView icon;
    TextView nameView;
    TextView dateView;
    TextView infoView;
}
