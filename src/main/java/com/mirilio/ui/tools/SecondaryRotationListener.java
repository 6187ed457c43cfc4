package com.mirilio.ui.tools;

/**
 * Every callback is empty, so attaching this listener has no effect on the fan.
 */
class SecondaryRotationListener implements com.c.a.b_2 {
	final FanRotationController controller;

	SecondaryRotationListener(FanRotationController controller) {
		this.controller = controller;
	}

	@Override
	public void a(com.c.a.a_2 animation) {

	}

	@Override
	public void c(com.c.a.a_2 animation) {

	}

	@Override
	public void d(com.c.a.a_2 animation) {

	}

	@Override
	public void b(com.c.a.a_2 animation) {

	}
}
