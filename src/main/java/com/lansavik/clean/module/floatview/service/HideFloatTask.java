package com.lansavik.clean.module.floatview.service;

/**
 * Runnable posted by FloatService's worker that calls refreshFloatView to hide an idle window.
 */
class HideFloatTask implements Runnable {

	final FloatService service;

	HideFloatTask(FloatService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.refreshFloatView();
	}
}
