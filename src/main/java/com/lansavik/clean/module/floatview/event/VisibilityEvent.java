/*
 * Bus event whose visible flag FloatService reads in answerEvent.
 */
package com.lansavik.clean.module.floatview.event;

public class VisibilityEvent {

	// 是否可见
	public boolean visible;
	
}
