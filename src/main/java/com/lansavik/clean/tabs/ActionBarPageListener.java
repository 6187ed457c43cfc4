/*
 * Bridges ViewPager page changes to an ActionBar's tab navigation and forwards every callback to
 * an optional second listener. On selection the action bar tab is updated first, then the delegate
 * is called. setListener can swap or clear the delegate at any time, and a null action bar or
 * listener is skipped.
 */
package com.lansavik.clean.tabs;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;

public class ActionBarPageListener implements OnPageChangeListener {
	private OnPageChangeListener listener;
	private ActionBar actionBar;

	public ActionBarPageListener(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void setListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (this.listener != null) {
			this.listener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (this.actionBar != null) {
			this.actionBar.setSelectedNavigationItem(position);
		}
		if (this.listener != null) {
			this.listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (this.listener != null) {
			this.listener.onPageScrollStateChanged(state);
		}
	}

}
