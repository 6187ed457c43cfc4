package com.mirilio.ui.tools;

import android.view.animation.AccelerateInterpolator;

import com.c.a.k;

class FanRotationController {
	final WidgetAnimationActivity activity;

	FanRotationController(WidgetAnimationActivity activity) {
		this.activity = activity;
	}

	k primaryAnimator;
	k secondaryAnimator;

	public void start() {
		// Pausing the old animators first keeps two sets from driving the fan at once on a
		// restart.
		pauseAnimators();
		createAnimators();

		primaryAnimator.a();
	}

	public void pauseAnimators() {
		pauseAnimator(primaryAnimator);
		pauseAnimator(secondaryAnimator);
	}

	public void resumeAnimators() {
		resumeAnimator(primaryAnimator);
		resumeAnimator(secondaryAnimator);
	}

	private void pauseAnimator(k animator) {
		if (animator != null) {
			animator.b();
		}
	}

	private void resumeAnimator(k animator) {
		if (animator != null) {
			animator.c();
		}
	}

	private void createAnimators() {
		// 3 secs
		long duration = 3000;

		// 5400 is 15 × 360, a whole number of turns, so every cycle ends at the start angle.
		primaryAnimator = k
				.a(this.activity.fan, "rotation", new float[] { 0.0F,
						5400.0F }).a(duration);
		primaryAnimator.a(-1);
		// A factor below 1 gives only a gentle ease-in.
		primaryAnimator.a(new AccelerateInterpolator(0.2f));

		primaryAnimator.a(new PrimaryRotationListener(this));

		secondaryAnimator = k
				.a(this.activity.fan, "rotation", new float[] { 0.0F,
						5400.0F }).a(duration);
		secondaryAnimator.a(-1);

		secondaryAnimator.a(new SecondaryRotationListener(this));
	}
}
