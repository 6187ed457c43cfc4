/*
 * Forwards both data-set callbacks of a BaseAdapter to its AdapterViewBinder, which then rebuilds
 * every container child.
 */
package com.lansavik.majorui.view;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

	final AdapterViewBinder owner;

	AdapterDataObserver(AdapterViewBinder owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		owner.populateViews();
	}

	@Override
	public void onInvalidated() {
		owner.populateViews();
	}
}
