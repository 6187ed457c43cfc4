/*
 * Serves ad views to the framework as its EntryProvider. init runs once: it starts SDK setup on a
 * background thread, registers on the bus for AdEvents and loads the remote config, whose handler
 * sets adsEnabled and lastConfigTime. Each create method first reloads the config if it is ten
 * hours old and returns null while ads are disabled. Otherwise it builds the matching SDK view and
 * wraps it in its EntryView adapter.
 */
package com.lansavik.module.ads.dt.plugin;

import android.content.Context;

import com.android.nds.view.BNView;
import com.android.nds.view.DtView;
import com.android.nds.view.LoadType;
import com.android.nds.view.PasterListView;
import com.android.nds.view.PasterType;
import com.android.nds.view.PsView;
import com.android.nds.view.ShowType;
import com.android.nds.view.ViewType;
import com.squareup.otto.Subscribe;
import com.lansavik.general.config.ConfigListener;
import com.lansavik.general.config.ConfigManager;
import com.lansavik.general.device.BusHolder;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.module.ads.dt.BannerAd;
import com.lansavik.module.ads.dt.FullScreenAd;
import com.lansavik.module.ads.dt.PasterAd;
import com.lansavik.module.ads.dt.PasterListAd;
import com.lansavik.modules.entry.EntryProvider;
import com.lansavik.modules.entry.EntryView;
import com.lansavik.modules.entry.AdEvent;

public class ModuleAdsImpl implements EntryProvider {

	private ConfigManager adLoader;
	Context context;
	boolean adsEnabled = false;
	/**
	 * Set only when a non-empty config map loads; while it stays 0, every create call triggers a
	 * reload.
	 */
	long lastConfigTime = 0;
	private ConfigListener configListener;

	@Override
	public boolean init(Context context) {
		// context doubles as the initialised flag, so only the first call does any work and later
		// calls return false.
		if (this.context == null) {
			this.context = context;
			// context is assigned just before this so the thread can read it when it runs.
			new SdkInitThread(this).start();
			// Registers on the bus so onAdClicked receives the AdEvents posted by the click
			// callbacks.
			BusHolder.getBus().register(this);
			adLoader = new ConfigManager(context);
			configListener = new ConfigUpdateHandler(this);
			// Set before reloadConfig() so the first load result reaches ConfigUpdateHandler.
			adLoader.setListener(configListener);
			reloadConfig();
			return true;
		}
		return false;
	}

	@Override
	public void reloadConfig() {
		if (adLoader != null) {
		    adLoader.load();
		}
	}

	private void refreshIfStale() {
		// 10 * 60 * 60 * 1000 = 36,000,000 ms, which is ten hours. abs also treats a clock that
		// has moved backwards by that much as stale.
		if (Math
				.abs(System.currentTimeMillis() - lastConfigTime) >= 10 * 60 * 60 * 1000) {
			reloadConfig();
		}
	}

	@Override
	public EntryView createBannerAd(Context context, String slotId, int adLevel) {
		refreshIfStale();

		// Callers receive null whenever the last loaded config did not enable ads.
		if (!adsEnabled) {
			return null;
		}
		BNView bnView = new BNView(context, slotId, adLevel,
				new ClickCallback(this));
		return new BannerAd(bnView, slotId);
	}

	@Override
	public EntryView createFullScreenAd(Context context, String slotId, int adLevel, int extra) {
		refreshIfStale();

        if (!adsEnabled) {
            return null;
        }
        DtView dtView = new DtView(context, slotId, ViewType.FULLSCREEN, 
                LoadType.ASYNCHRONOUS, new CustomEventCallback(this));
        return new FullScreenAd(dtView, slotId);
	}

	@Override
	public EntryView createPasterAd(Context context, String slotId, int adLevel, int type) {
		refreshIfStale();
		
        if (!adsEnabled) {
            return null;
        }
        
        PasterType pasterType;
        // 1, 2 and 3 pick small, middle and big; any other value, such as 0 or 4, falls back to
        // small.
        switch (type) {
        case 1:
            pasterType=PasterType.PASTER_TYPE_SMALL;
            break;
        case 2:
            pasterType=PasterType.PASTER_TYPE_MIDDLE;
            break;
        case 3:
            pasterType=PasterType.PASTER_TYPE_BIG;
            break;
        default:
            pasterType=PasterType.PASTER_TYPE_SMALL;
            break;
        }
        
        PsView pasterView = new PsView(context, slotId, adLevel, pasterType, ShowType.SINGLE_IMAGE);
        return new PasterAd(pasterView, slotId);
	}

	@Override
	public EntryView createPasterListAd(Context context, String slotId,
			int adLevel, int type) {
		refreshIfStale();

        if (!adsEnabled) {
            return null;
        }
        
        PasterType pasterType;
        // Same type mapping as createPasterAd.
        switch (type) {
        case 1:
            pasterType=PasterType.PASTER_TYPE_SMALL;
            break;
        case 2:
            pasterType=PasterType.PASTER_TYPE_MIDDLE;
            break;
        case 3:
            pasterType=PasterType.PASTER_TYPE_BIG;
            break;
        default:
            pasterType=PasterType.PASTER_TYPE_SMALL;
            break;
        }
		
        PasterListView pasterListView = new PasterListView(context, slotId, pasterType);
        return new PasterListAd(pasterListView, slotId);
	}

	@Subscribe
	public void onAdClicked(AdEvent adEvent) {
		if (DebugLog.isEnabled()) {
			DebugLog.getLogger().debug("ad clikced, " + adEvent.event);
		}
	}

}
