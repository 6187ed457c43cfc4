package com.cyroza.engine.ui;

/**
 * Sends message 17 to ResultActivity's handler, where ResultHandler resets the clear-all button's
 * pending state.
 */
final class ClearResetRunnable implements Runnable {
	final ResultClickListener owner;

	ClearResetRunnable(ResultClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.handler.sendEmptyMessage(17);
	}
}
