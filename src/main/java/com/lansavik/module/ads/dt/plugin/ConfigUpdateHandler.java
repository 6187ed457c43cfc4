/*
 * Turns each loaded config map into ModuleAdsImpl state. Ads are enabled only when the trimmed
 * "addt" entry is "1", and a null map disables them.
 */
package com.lansavik.module.ads.dt.plugin;

import android.text.TextUtils;

import com.lansavik.general.config.ConfigListener;

import java.util.HashMap;

class ConfigUpdateHandler implements ConfigListener {

	final ModuleAdsImpl owner;

	ConfigUpdateHandler(ModuleAdsImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onConfigLoaded(HashMap<String, String> map) {
		if (map != null) {
			if (!map.isEmpty()) {
				// An empty map leaves lastConfigTime unchanged, so the config still counts as
				// stale.
				owner.lastConfigTime = System.currentTimeMillis();
			}
			String value = map.get("addt");
			if (value != null) {
				value = value.trim();
			}
			owner.adsEnabled = !TextUtils.isEmpty(value)
					&& "1".equals(value);
		} else {
			owner.adsEnabled = false;
		}
	}

}
