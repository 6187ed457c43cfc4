package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.clean.module.R2;
import com.lansavik.clean.view.ExpandIndicator;

/**
 * Finds the group row's views once, when the row is inflated. The check is a CheckedTextView,
 * which does not toggle itself on click. Its state is set only from the group's isChecked() on
 * each bind.
 */
class GroupViewHolder implements ViewClickListener {
    CheckedTextView check;
    TextView count;
    ImageView icon;
    ExpandIndicator indicator;
    TextView title;

    public void onViewClicked(View v) {
        this.icon = (ImageView) v.findViewById(R2.ResourceIds.icon);
        this.title = (TextView) v.findViewById(R2.ResourceIds.title);
        this.count = (TextView) v.findViewById(R2.ResourceIds.count);
        this.check = (CheckedTextView) v.findViewById(R2.ResourceIds.check);
        this.indicator = (ExpandIndicator) v.findViewById(R2.ResourceIds.expand_indicator);
    }
}
