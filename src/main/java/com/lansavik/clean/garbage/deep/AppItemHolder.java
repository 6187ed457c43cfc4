/*
 * Row holder for the app list in AppGarbageFragment. onViewClicked caches the row's child views
 * and registers this holder as the row's click listener. A click, accepted only while the owner is
 * expanded, looks up the row's AppGarbageInfo through position2 and stores it as the owner's
 * selected item. It then puts the info in DelayedCache and opens a detail screen chosen by package
 * name, and finally reports the click.
 */
package com.lansavik.clean.garbage.deep;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.garbage.deep.sp.mm.MMCleanFragment;
import com.lansavik.clean.garbage.deep.sp.qq.QQCleanFragment;
import com.lansavik.clean.helper.DelayedCache;
import com.lansavik.clean.module.res.StyleRes;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.settings.StatsReporter;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.majorui.view.BaseViewItem;

class AppItemHolder extends BaseViewItem implements View.OnClickListener {

    ImageView iconView;
    TextView nameView;
    TextView sizeView;
    View stateView;
    ProgressBar progressBar;

    /**
     * Index into owner.adapter that onClick uses to find this row's app.
     */
    int position2;

    final AppGarbageFragment owner;

    AppItemHolder(AppGarbageFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Receives the row view: it finds the child views and sets this holder as the row's listener,
     * so it must run before any click can reach onClick.
     */
    @Override
    public void onViewClicked(View view) {
        iconView = (ImageView) ViewFinder.findView(view, ViewIds.icon);
        nameView = (TextView) ViewFinder.findView(view, ViewIds.name);
        sizeView = (TextView) ViewFinder.findView(view, ViewIds.size);
        stateView = ViewFinder.findView(view, ViewIds.progress_state);
        progressBar = (ProgressBar) ViewFinder.findView(view, ViewIds.progress_usage);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // While owner.expanded is false, row clicks do nothing.
        if (owner.expanded) {
            AppGarbageInfo info = owner.adapter.getItem(position2);
            if (info != null) {
                owner.selectedItem = info;
                if ("com.tencent.mobileqq".equals(info.packageName)) {
                    // All three branches store the selection under the same key, the
                    // AppDeepCleanFragment class name, before opening the next screen. Two package
                    // names get their own fragments, and any other package opens
                    // AppDeepCleanFragment with DesignTheme.
                    DelayedCache.getInstance().put(AppDeepCleanFragment.class
                            .getName(), owner.selectedItem);
                    MajorCommonActivity.startWithArgs(owner.getActivity(), QQCleanFragment
                            .class.getName(), null);
                } else if ("com.tencent.mm".equals(info.packageName)) {
                    DelayedCache.getInstance().put(AppDeepCleanFragment.class.getName(), owner
                            .selectedItem);
                    MajorCommonActivity.startWithArgs(owner.getActivity(), MMCleanFragment.class
                            .getName(), null);
                } else {
                    DelayedCache.getInstance().put(AppDeepCleanFragment.class.getName(), owner
                            .selectedItem);
                    MajorCommonActivity.startWithTheme(owner.getActivity(), AppDeepCleanFragment
                            .class.getName(), StyleRes.DesignTheme);
                }

                // Reported once per accepted click, after the screen has been started; a null info
                // skips both.
                StatsReporter.getInstance().reportDeepCleanAppClean(info.packageName);
            }
        }
    }
}
