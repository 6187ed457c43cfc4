/*
 * Toggles AppGarbageFragment's expand checkbox and switches the label between expand and collapse,
 * reporting only expansion to StatsReporter. It then notifies the adapter, so its row count
 * switches between collapsedCount and the full list.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;

import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.settings.StatsReporter;

class ExpandClickListener implements View.OnClickListener {
    final AppGarbageFragment owner;

    ExpandClickListener(AppGarbageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        boolean checked = !this.owner.expand.isChecked();
        this.owner.expand.setChecked(checked);
        if (checked) {
            this.owner.expandText.setText(StringRes2.state_collapse);
            StatsReporter.getInstance().reportDeepCleanAppLookup();
        } else {
            this.owner.expandText.setText(StringRes2.state_expand);
        }

        this.owner.adapter.notifyDataSetChanged();
    }
}
