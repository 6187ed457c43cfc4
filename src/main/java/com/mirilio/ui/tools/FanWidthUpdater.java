package com.mirilio.ui.tools;

import android.view.ViewGroup;

import com.c.a.ae;
import com.c.a.al;

class FanWidthUpdater implements al {
	final WidgetAnimationActivity activity;

	FanWidthUpdater(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ae animation) {
		// The value must be an Integer, because it becomes background's width in pixels.
		int progress = (Integer) animation.i();
		ViewGroup.LayoutParams params = this.activity.background
				.getLayoutParams();
		params.width = progress;
		this.activity.background.setLayoutParams(params);
	}
}
