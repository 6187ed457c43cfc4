/*
 * Thread whose only work is calling its NativeLoader's loadLibraries method.
 */
package com.lansavik.clean.i;

class NativeLoadThread extends Thread {

	final NativeLoader owner;

	NativeLoadThread(NativeLoader owner) {
		super();

		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadLibraries();
	}
}
