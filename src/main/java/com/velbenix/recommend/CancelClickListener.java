/*
 * Click handler for a recommended app's cancel control: a click reports the app's package name as
 * dismissed to the RecommendListener found through ServiceLocator, and changes no view itself.
 */
package com.velbenix.recommend;

import android.view.View;

import com.market.api.model.AppInfo;
import com.lansavik.stat.ServiceLocator;
import com.lansavik.modules.recommend.RecommendListener;

class CancelClickListener implements View.OnClickListener {

    final ThemeLaunchersFragment fragment;
    final AppInfo app;

    CancelClickListener(ThemeLaunchersFragment fragment, AppInfo app) {
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        ServiceLocator.getInstance(RecommendListener.class).onItemDismiss(app.getPackageName());
    }
}
