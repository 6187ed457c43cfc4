package com.mirilio.ui.controller;

import com.c.a.ae;
import com.c.a.al;
import com.lansavik.clean.view.CircleProgressView;

final class ProgressAnimatorUpdateListener implements al {
	ProgressAnimatorUpdateListener(StorageMemoryPanel panel,
			CircleProgressView view) {
		super();
		this.panel = panel;
		this.view = view;
	}

	@Override
	public void a(ae animation) {
		int angle = (Integer) animation.i();
		view.setProgress(angle);
	}

	final StorageMemoryPanel panel;

	final CircleProgressView view;

}
