/*
 * Wraps a BNView banner as an EntryView. show and bind both ask the banner to show, and hide
 * closes it. The banner reports back through the IShowListener callbacks, which log when debug
 * logging is on and, on a successful view show, post an AdShownEvent with the slot id.
 */
package com.lansavik.module.ads.dt;

import android.view.View;

import com.android.it.IShowListener;
import com.android.nds.view.BNView;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.AdShownEvent;

/**
 * 横幅广告视图控制
 * 用于显示横幅广告
 */
public class BannerAd extends EntryView implements IShowListener {

	public final BNView bannerView;
	private final String slotId;

	public BannerAd(BNView bnView, String slotId) {
		this.bannerView = bnView;
		// A null bnView throws at this call, so every constructed BannerAd holds a non-null
		// banner.
		bnView.setShowListener(this);
		this.slotId = slotId;
	}

	@Override
	public void show() {
		if (bannerView != null) {
			bannerView.show();
		}
	}

	@Override
	public void bind(View panel) {
		show();
	}

	@Override
	public void hide() {
		if (bannerView != null) {
			bannerView.close();
		}
	}

	@Override
	public void onSuccess(int code, String data) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("banner show success, " + data);
		}
	}

	@Override
	public void onFailed(String data) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("banner show fail, " + data);
		}
	}

	@Override
	public void onViewShowSuccess(int code, String data) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("banner view show success, " + data);
		}
		// An AdShownEvent for this slot is posted only when the view itself is shown. onSuccess posts
		// nothing.
		BusHolder.getBus().post(new AdShownEvent(slotId));
	}

	@Override
	public void onViewClosed() {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("banner view close");
		}
	}

}
