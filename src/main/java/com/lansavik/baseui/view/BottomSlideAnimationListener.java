/*
 * Passes a BottomSlideView's animation start and end callbacks on to that view's slideListener.
 * The listener is read at each callback, so one set later is still used. A null listener is
 * skipped, and repeats are ignored.
 */
package com.lansavik.baseui.view;

import android.view.animation.Animation;

class BottomSlideAnimationListener implements Animation.AnimationListener {

	final BottomSlideView slideView;

	BottomSlideAnimationListener(BottomSlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (slideView.slideListener != null) {
			slideView.slideListener.onSlideStart(slideView);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (slideView.slideListener != null) {
			slideView.slideListener.onSlideEnd(slideView);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
