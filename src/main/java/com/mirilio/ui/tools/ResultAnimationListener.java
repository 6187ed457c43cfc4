/*
 * When the width animation started by startProgressAnimation ends, shows the four result views
 * that layoutPanels hid and schedules the activity to finish 2000 ms later; the other callbacks do
 * nothing.
 */
package com.mirilio.ui.tools;

import android.view.View;

class ResultAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final WidgetAnimationActivity activity;

	ResultAnimationListener(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		this.activity.resultNum.setVisibility(View.VISIBLE);
		this.activity.resultTip.setVisibility(View.VISIBLE);
		this.activity.resultArrow.setVisibility(View.VISIBLE);
		this.activity.resultMore.setVisibility(View.VISIBLE);

		// The pending finish is removed in onDestroy if the activity closes first.
		this.activity.scheduleFinish();
	}
}
