/*
 * Keeps the activity's pager on the selected action bar tab; unselecting or reselecting a tab does
 * nothing.
 */
package com.lansavik.clean.ui;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

class StartupTabListener implements ActionBar.TabListener {

    final StartupTabActivity activity;

    StartupTabListener(StartupTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // With no pager yet, the selection is ignored instead of throwing.
        if (activity.pager != null) {
            activity.pager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
