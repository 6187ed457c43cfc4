/*
 * Keeps an ActionBar's selected navigation item in step with a ViewPager. Each page selection
 * selects the navigation item at the same index. All three paging callbacks are passed on to a
 * second listener whenever one is held.
 */
package com.velbenix.download.task;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

/**
 * ActionBar页面变化事件监听器
 */
public class ActionBarPageChangeListener implements ViewPager.OnPageChangeListener {


    private ActionBar actionBar;
    /**
     * Optional listener that receives every callback after this one; while it is null, callbacks
     * stop here.
     */
    private ViewPager.OnPageChangeListener delegate;

    /**
     * ActionBar页眉变化监听器
     *
     * @param actionBar ActionBar
     */
    public ActionBarPageChangeListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (actionBar != null) {
            // Page and item indexes map one to one, so page 2 selects navigation item 2 and the
            // navigation items must be in page order.
            actionBar.setSelectedNavigationItem(position);
        }
        if (delegate != null) {
            delegate.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }
    }
}
