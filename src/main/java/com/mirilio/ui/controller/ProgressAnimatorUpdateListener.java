/*
 * Feeds each integer frame of a ValueAnimator built with ofInt into a CircleProgressView's
 * progress, so the dial follows the animation StorageMemoryPanel starts.
 */
package com.mirilio.ui.controller;

import com.nineoldandroids.animation.ValueAnimator;
import com.lansavik.clean.view.CircleProgressView;

final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	ProgressAnimatorUpdateListener(StorageMemoryPanel panel,
			CircleProgressView view) {
		super();
		this.panel = panel;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int angle = (Integer) animation.getAnimatedValue();
		view.setProgress(angle);
	}

	final StorageMemoryPanel panel;

	final CircleProgressView view;

}
