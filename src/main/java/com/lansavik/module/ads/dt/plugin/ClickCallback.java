/*
 * Forwards every event string a BNView hands to this callback onto the shared bus as an AdEvent,
 * which ModuleAdsImpl.onAdClicked logs.
 */
package com.lansavik.module.ads.dt.plugin;

import com.android.it.CustomCallBack;
import com.lansavik.general.device.BusHolder;
import com.lansavik.modules.entry.AdEvent;

class ClickCallback implements CustomCallBack {

	final ModuleAdsImpl owner;

	ClickCallback(ModuleAdsImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onCall(String clickEvent) {
		BusHolder.getBus().post(new AdEvent(clickEvent));
	}

}
