/*
 * Tracks the received-files pager. A newly selected page updates the activity's delete button for
 * that tab. Each scroll state change is logged as current item and state, and pageSettled is set
 * once the pager reaches idle.
 */
package com.lansavik.clean.garbage.deep.sp.qq;

import android.support.v4.view.ViewPager;

import com.lansavik.general.storage.DebugLog;

class QQReceiverPageListener implements ViewPager.OnPageChangeListener {
    final QQReceiverDetailActivity activity;
    boolean pageSettled;
    boolean userScrolled;

    QQReceiverPageListener(QQReceiverDetailActivity activity) {
        this.activity = activity;
        pageSettled = false;
        userScrolled = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDeleteButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        DebugLog.getLogger().log(activity.viewPager.getCurrentItem() + ":" + state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // pageSettled starts false in the constructor and is only ever set to true here;
            // nothing in this class resets it.
            pageSettled = true;
        }
    }
}
