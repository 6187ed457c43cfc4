/*
 * Listener that the controller attaches to the secondary rotation animator; every callback has an
 * empty body, so no event of that animation adds any work here.
 */
package com.mirilio.ui.tools;

class SecondaryRotationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
	final FanRotationController controller;

	SecondaryRotationListener(FanRotationController controller) {
		this.controller = controller;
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

	}
}
