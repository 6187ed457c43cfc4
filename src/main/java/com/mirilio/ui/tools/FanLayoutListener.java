/*
 * Once the icon panel has a nonzero width, stores it as fanWidth, lays out the panels and
 * unregisters itself.
 */
package com.mirilio.ui.tools;

import android.view.ViewTreeObserver;

class FanLayoutListener implements ViewTreeObserver.OnPreDrawListener {
	final WidgetAnimationActivity activity;

	FanLayoutListener(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		this.activity.fanWidth = this.activity.iconPanel.getWidth();
		if (this.activity.fanWidth > 0) {
			this.activity.layoutPanels();
			this.activity.background.getViewTreeObserver()
					.removeOnPreDrawListener(this);
		}
		// Returning false cancels the current draw pass, so nothing is drawn with unplaced panels.
		return false;
	}
}
