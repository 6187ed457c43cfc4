package com.mirilio.ui.tools;

import android.view.View;

class ResultAnimationListener implements com.c.a.b_2 {
	final WidgetAnimationActivity activity;

	ResultAnimationListener(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.c.a.a_2 animation) {
	}

	@Override
	public void c(com.c.a.a_2 animation) {
	}

	@Override
	public void d(com.c.a.a_2 animation) {
	}

	@Override
	public void b(com.c.a.a_2 animation) {
		// Reveals the result views hidden by layoutPanels, then scheduleFinish closes the screen
		// two seconds later.
		this.activity.resultNum.setVisibility(View.VISIBLE);
		this.activity.resultTip.setVisibility(View.VISIBLE);
		this.activity.resultArrow.setVisibility(View.VISIBLE);
		this.activity.resultMore.setVisibility(View.VISIBLE);

		this.activity.scheduleFinish();
	}
}
