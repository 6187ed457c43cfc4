/*
 * Caches the four child views of a traffic list row so AppTrafficAdapter can fill them without
 * repeated lookups; bind must run once on a freshly inflated row before any field is read.
 */
package com.lansavik.clean.traffic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.clean.traffic.ViewIds;

class TrafficViewHolder {

    ImageView icon;
    TextView name;
    ProgressBar progress;
    TextView size;
    final AppTrafficAdapter adapter;

    TrafficViewHolder(AppTrafficAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The casts assume the row layout uses these widget types for these ids; a different type
     * would throw ClassCastException.
     */
    private void findViews(View view) {
        icon = (ImageView) view.findViewById(ViewIds.icon);
        name = (TextView) view.findViewById(ViewIds.tv_name);
        progress = (ProgressBar) view.findViewById(ViewIds.progress);
        size = (TextView) view.findViewById(ViewIds.tv_size);
    }

    public void bind(View view) {
        findViews(view);
    }
}
