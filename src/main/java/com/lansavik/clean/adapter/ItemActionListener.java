/*
 * Receives child and group check clicks from ExpandableItemAdapter; returning true makes the
 * adapter call notifyDataSetChanged.
 */
package com.lansavik.clean.adapter;

import android.view.View;

import com.lansavik.clean.checklist.CheckableGroup;
import com.lansavik.clean.checklist.CheckableListItem;

public interface ItemActionListener {
	boolean onChildClick(int groupPosition, int childPosition,
			CheckableListItem listItem, View view);

	boolean onGroupClick(int groupPosition, CheckableGroup group, View view);
}
