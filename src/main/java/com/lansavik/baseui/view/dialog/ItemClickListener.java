/*
 * Handles list row clicks in a DialogBuilder dialog by passing the dialog and row position to
 * itemListener, then dismissing the dialog unless it is in single-choice mode.
 */
package com.lansavik.baseui.view.dialog;

import android.view.View;
import android.widget.AdapterView;

 class ItemClickListener implements AdapterView.OnItemClickListener {

	final DialogBuilder builder;

	ItemClickListener(DialogBuilder dialog) {
		this.builder = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		builder.itemListener.onClick(builder.dialog, position);

		if (!builder.isSingleChoice) {
			builder.dialog.dismiss();
		}
	}

}
