/*
 * Holds the title, summary and check box of one SmsEntry row.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lansavik.baseui.adapter.ViewClickListener;
import com.lansavik.clean.module.ids2.ResourceIds;

class ExpandCallsViewHolder implements ViewClickListener {
    TextView title;
    TextView desc;
    CheckBox checkBox;

    final ExpandCallsAdapter adapter;

    ExpandCallsViewHolder(ExpandCallsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs once per inflated row and looks up the three views. getView calls it before attaching
     * the check box listener, which needs checkBox to be set.
     */
    @Override
    public void onViewClicked(View view) {
        title = (TextView) view.findViewById(ResourceIds.title);
        desc = (TextView) view.findViewById(ResourceIds.desc);
        checkBox = (CheckBox) view.findViewById(ResourceIds.check);
    }
}
