/*
 * WaveListener2 implementation that keeps its WaveView; setWaves assigns one instance to each
 * wave.
 */
package com.lansavik.majorui.view;

class WaveListener implements WaveListener2 {
	
	final WaveView view;

	WaveListener(WaveView view) {
		this.view = view;
	}
}
