/*
 * Callback pair that receives the BottomSlideView whose slide animation started or ended.
 */
package com.lansavik.baseui.view;

public interface BottomSlideListener {
	public void onSlideStart(BottomSlideView slideView);

	public void onSlideEnd(BottomSlideView slideView);
}
