package com.mirilio.ui.controller;

import com.c.a.a_2;
import com.c.a.ae;
import com.c.a.b_2;
import com.lansavik.clean.view.CircleProgressView;
import com.lansavik.mirilio.R;

/**
 * Keeps the running animator in the view's tag so that it can be cancelled.
 */
final class AnimatorTagListener implements b_2 {
	AnimatorTagListener(StorageMemoryPanel panel, CircleProgressView view,
			ae animator) {
		super();
		this.panel = panel;
		this.view = view;
		this.animator = animator;
	}

	@Override
	public void a(a_2 animation) {
		view.setTag(R.id.view_animator, animator);
	}

	@Override
	public void b(a_2 animation) {
		view.setTag(R.id.view_animator, null);
	}

	@Override
	public void c(a_2 animation) {
		view.setTag(R.id.view_animator, null);
	}

	@Override
	public void d(a_2 animation) {
	}

	final StorageMemoryPanel panel;

	final CircleProgressView view;

	final ae animator;

}
