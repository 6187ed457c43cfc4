/*
 * Forwards a click on a child row's check box to the adapter's ItemActionListener. It passes the
 * group position, child position and item last stored by bind, which getChildView calls on every
 * bind so that recycled rows report their current item.
 */
package com.lansavik.clean.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lansavik.clean.checklist.CheckableListItem;

class ChildClickListener implements OnClickListener {
    CheckableListItem child;
    int childPosition;
    int position;
    final ExpandableItemAdapter adapter;

    ChildClickListener(ExpandableItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        dispatchClick(view, this.position, this.childPosition, this.child);
    }

    public void bind(int groupPosition, int childPosition, CheckableListItem listItem) {
        this.position = groupPosition;
        this.childPosition = childPosition;
        this.child = listItem;
    }

	/**
	 * With no listener set, the click does nothing, and the list redraws only when the listener
	 * returns true.
	 */
	public void dispatchClick(View view, int position, int childPosition,
			CheckableListItem child) {
		if (adapter.itemListener != null) {
			boolean ret = adapter.itemListener.onChildClick(position, childPosition, child, view);
			if (ret)
				adapter.notifyDataSetChanged();
		}
	}
}
