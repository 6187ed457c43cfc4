/*
 * Holds the title, description and check box of one expandable-list child row, looked up once by
 * onViewClicked when the row is inflated so that later binds skip findViewById.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.clean.module.ids2.ResourceIds;

class ChildViewHolder implements ViewClickListener {
    CheckBox check;
    TextView desc;
    TextView title;

    public void onViewClicked(View cv) {
        this.title = (TextView) cv.findViewById(ResourceIds.title);
        this.desc = (TextView) cv.findViewById(ResourceIds.desc);
        this.check = (CheckBox) cv.findViewById(ResourceIds.check);
    }
}
