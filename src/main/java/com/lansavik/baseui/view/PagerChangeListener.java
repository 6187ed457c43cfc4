/*
 * Marker type that is a ViewPager.OnPageChangeListener and adds no methods of its own.
 */
package com.lansavik.baseui.view;

import android.support.v4.view.ViewPager;

public interface PagerChangeListener extends ViewPager.OnPageChangeListener {
}
