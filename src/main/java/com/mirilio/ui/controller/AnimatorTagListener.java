/*
 * Tracks which animator is driving a progress view. When the animator starts, it is stored under
 * the view_animator tag of that view, and the tag is cleared when it ends or is cancelled.
 * StorageMemoryPanel reads that tag to cancel a running animation before it starts another.
 */
package com.mirilio.ui.controller;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lansavik.clean.view.CircleProgressView;
import com.lansavik.mirilio.R;

/**
 * Keeps the running animator in the view's tag so that it can be cancelled.
 */
final class AnimatorTagListener implements Animator.AnimatorListener {
	AnimatorTagListener(StorageMemoryPanel panel, CircleProgressView view,
			ValueAnimator animator) {
		super();
		this.panel = panel;
		this.view = view;
		this.animator = animator;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.setTag(R.id.view_animator, animator);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setTag(R.id.view_animator, null);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		view.setTag(R.id.view_animator, null);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	final StorageMemoryPanel panel;

	final CircleProgressView view;

	final ValueAnimator animator;

}
