/*
 * ListView whose touch handling catches any exception the base class throws, prints it and reports
 * the event as handled.
 */
package com.lansavik.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MgListView extends ListView {

	public MgListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MgListView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Stays true when the base call throws, so that event counts as consumed.
		boolean get = true;
		try {
			get = super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return get;
	}
}
