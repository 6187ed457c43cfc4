package com.mirilio.ui;

import android.view.View;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.helper.ViewAttachTask;
import com.lansavik.modules.entry.EntryProvider;

class UserCenterAdHelper extends ViewAttachTask {
    final UserCenterFragment fragment;

    UserCenterAdHelper(UserCenterFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    protected void onViewReady() {
        // An absent module or a null controller leaves the container empty without any error.
        EntryProvider provider = (EntryProvider) ModuleOperator.getModule("cads", EntryProvider.class);
        if (provider != null) {
            // The container's current width sizes the entry, so the container must already be laid
            // out.
            fragment.adController = provider.createPasterAd(fragment.context,
                    "707488752523546624", fragment.adContainer.getWidth(), 2);
            if (fragment.adController != null) {
                fragment.adController.bind(fragment.adContainer);
            }
        }
    }
}
