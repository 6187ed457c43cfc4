package com.mirilio.ui;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.lansavik.clean.settings.StatsReporter;

class DrawerSlideListener extends DrawerLayout.SimpleDrawerListener {
    final MainActivity activity;

    DrawerSlideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Moves the content along with the drawer. For example, a 300 px drawer at offset 0.5
        // shifts it 150 px.
        ViewCompat.setTranslationX(activity.mainContainer,
                drawerView.getMeasuredWidth() * slideOffset);
        if (slideOffset == 1.0F) { // just for stat.
            StatsReporter.getInstance().reportSidebar();
        }
    }
}
