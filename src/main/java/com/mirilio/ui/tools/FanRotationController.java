/*
 * Drives the fan's rotation through two infinitely repeating ObjectAnimators, each turning
 * activity.fan from 0 to 5400 degrees in 3000 ms, which is 15 turns, or 5 turns per second on
 * average. start cancels any previous animators, rebuilds both and starts only the primary one,
 * which alone uses an accelerating interpolator. pauseAnimators cancels them in place;
 * resumeAnimators ends them, which sets the final 5400 degrees, a whole number of turns.
 */
package com.mirilio.ui.tools;

import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;

class FanRotationController {
	final WidgetAnimationActivity activity;

	FanRotationController(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	ObjectAnimator primaryAnimator;
	ObjectAnimator secondaryAnimator;

	public void start() {
		pauseAnimators();
		createAnimators();

		primaryAnimator.start();
	}

	public void pauseAnimators() {
		pauseAnimator(primaryAnimator);
		pauseAnimator(secondaryAnimator);
	}

	public void resumeAnimators() {
		resumeAnimator(primaryAnimator);
		resumeAnimator(secondaryAnimator);
	}

	private void pauseAnimator(ObjectAnimator animator) {
		if (animator != null) {
			animator.cancel();
		}
	}

	private void resumeAnimator(ObjectAnimator animator) {
		if (animator != null) {
			animator.end();
		}
	}

	private void createAnimators() {
		// 3 secs
		long duration = 3000;

		primaryAnimator = ObjectAnimator
				.ofFloat(this.activity.fan, "rotation", new float[] { 0.0F,
						5400.0F }).setDuration(duration);
		primaryAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		primaryAnimator.setInterpolator(new AccelerateInterpolator(0.2f));

		primaryAnimator.addListener(new PrimaryRotationListener(this));

		secondaryAnimator = ObjectAnimator
				.ofFloat(this.activity.fan, "rotation", new float[] { 0.0F,
						5400.0F }).setDuration(duration);
		secondaryAnimator.setRepeatCount(ObjectAnimator.INFINITE);

		secondaryAnimator.addListener(new SecondaryRotationListener(this));
	}
}
