/*
 * Applies each value of the int animator from startProgressAnimation as the background view's
 * width; setting the params again makes the view relayout at that width.
 */
package com.mirilio.ui.tools;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class FanWidthUpdater implements ValueAnimator.AnimatorUpdateListener {
	final WidgetAnimationActivity activity;

	FanWidthUpdater(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int width = (Integer) animation.getAnimatedValue();
		ViewGroup.LayoutParams params = this.activity.background
				.getLayoutParams();
		params.width = width;
		this.activity.background.setLayoutParams(params);
	}
}
