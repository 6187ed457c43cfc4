package com.cyroza.engine.ui;

/**
 * Ends the white list's "confirm remove" state after its delay.
 */
final class ConfirmResetRunnable implements Runnable {
	final WhiteListClickListener owner;

	ConfirmResetRunnable(WhiteListClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.handler.sendEmptyMessage(4);
	}
}
