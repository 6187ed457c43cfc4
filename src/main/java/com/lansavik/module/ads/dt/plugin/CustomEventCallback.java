package com.lansavik.module.ads.dt.plugin;

import com.android.it.CustomCallBack;
import com.lansavik.general.device.BusHolder;
import com.lansavik.modules.entry.TextItem;

class CustomEventCallback implements CustomCallBack {

    final ModuleAdsImpl owner;

    CustomEventCallback(ModuleAdsImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onCall(String eventType) {
        // Posts the full-screen view's event string as a TextItem, which ModuleAdsImpl.onAdClicked
        // receives.
        BusHolder.getBus().post(new TextItem(eventType));
    }

}
