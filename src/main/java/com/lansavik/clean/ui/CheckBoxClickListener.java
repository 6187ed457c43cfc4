/*
 * Toggles the checked state of one privacy scan item when its checkbox is tapped, then redraws the
 * list and refreshes the fragment's clean button.
 */
package com.lansavik.clean.ui;

import android.view.View;

import com.lansavik.clean.checklist.ScanItem;
import com.lansavik.clean.module.ids2.ResourceIds;

class CheckBoxClickListener implements View.OnClickListener {
	final PrivacyExpandableAdapter adapter;

	CheckBoxClickListener(PrivacyExpandableAdapter privacyExpandableAdapter) {
		this.adapter = privacyExpandableAdapter;
	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == ResourceIds.app_checkbox) {
				// The positions come from the tags that getChildView stores on the checkbox, so
				// recycled rows still point at the right item.
				int gid = (Integer) v.getTag(ResourceIds.clear_gid);
				int cid = (Integer) v.getTag(ResourceIds.clear_cid);
				ScanItem item = adapter.groups.get(gid).getItem(cid);
				boolean checked = item.isChecked();
				item.setChecked(!checked);
				adapter.notifyDataSetChanged();
				adapter.fragment.updateCleanButton();
			}
		} catch (Exception e) {
		}
	}
}
