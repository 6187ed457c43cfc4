/*
 * Caches the views of one expandable-list group row: icon, title, count text, checkable header and
 * expand indicator. onViewClicked looks each one up once when the row is inflated, and
 * getGroupView then reuses the holder through the row's tag.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.clean.module.ids2.ResourceIds;
import com.lansavik.clean.view.ExpandIndicator;

class GroupViewHolder implements ViewClickListener {
    CheckedTextView check;
    TextView count;
    ImageView icon;
    ExpandIndicator indicator;
    TextView title;

    public void onViewClicked(View v) {
        this.icon = (ImageView) v.findViewById(ResourceIds.icon);
        this.title = (TextView) v.findViewById(ResourceIds.title);
        this.count = (TextView) v.findViewById(ResourceIds.count);
        this.check = (CheckedTextView) v.findViewById(ResourceIds.check);
        this.indicator = (ExpandIndicator) v.findViewById(ResourceIds.expand_indicator);
    }
}
