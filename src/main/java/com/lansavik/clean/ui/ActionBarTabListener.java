/*
 * Keeps a view pager in step with action bar tabs: selecting a tab moves the activity's pager to
 * that tab's position, while unselecting or reselecting a tab does nothing.
 */
package com.lansavik.clean.ui;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

class ActionBarTabListener implements ActionBar.TabListener {
    final SystemCleanTabActivity activity;

    ActionBarTabListener(SystemCleanTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Selection is ignored while the pager is still null.
        if (this.activity.pager != null) {
            this.activity.pager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
