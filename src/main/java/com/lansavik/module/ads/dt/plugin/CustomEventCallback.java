package com.lansavik.module.ads.dt.plugin;

import com.android.it.CustomCallBack;
import com.lansavik.general.device.BusHolder;
import com.lansavik.modules.entry.AdEvent;

class CustomEventCallback implements CustomCallBack {

    final ModuleAdsImpl owner;

    CustomEventCallback(ModuleAdsImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onCall(String eventType) {
        // Posts the full-screen view's event string as an AdEvent, which ModuleAdsImpl.onAdClicked
        // receives.
        BusHolder.getBus().post(new AdEvent(eventType));
    }

}
