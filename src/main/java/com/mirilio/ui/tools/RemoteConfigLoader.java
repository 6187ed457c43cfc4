/*
 * Loads remote configuration and copies two values into AppSettings. The constructor reads the
 * xinyi_id meta value, with a default of 0. run starts a ConfigManager load with this object as
 * listener. onConfigLoaded then applies the more_tools index only when CleanConfig.isExcludedId
 * accepts that id, and applies the startupwl key list whenever it is non-empty.
 */
package com.mirilio.ui.tools;

import android.content.Context;
import android.text.TextUtils;

import com.lansavik.clean.helper.AppSettings;
import com.lansavik.clean.util2.CleanConfig;
import com.lansavik.general.ChannelManager;
import com.lansavik.general.config.ConfigListener;
import com.lansavik.general.config.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemoteConfigLoader implements ConfigListener, Runnable {

	private Context context;
	private int xinyiId;

	public RemoteConfigLoader(Context context) {
		this.context = context;
		xinyiId = ChannelManager.readMetaInt(this.context, "xinyi_id", 0);
	}
	
	@Override
	public void run() {
		requestRemoteConfig();
	}

	private void requestRemoteConfig() {
		ConfigManager config = new ConfigManager(context);
		config.setListener(this);
		config.load();
	}

	@Override
	public void onConfigLoaded(HashMap<String, String> params) {
		if (params != null) {

			if (CleanConfig.isExcludedId(xinyiId)) {
				String index = params.get("more_tools");
				if (!TextUtils.isEmpty(index)) {
					try {
						// A value that is not an integer, such as abc, throws here and is ignored,
						// which leaves the index unchanged.
						AppSettings.getInstance().setIndex(
								Integer.valueOf(index));
					} catch (Exception e) {
					}
				}
			}

			String keys = params.get("startupwl");
			boolean isEmpty = TextUtils.isEmpty(keys);
			try {
				if (!isEmpty) {
					List<String> list = new ArrayList<String>();
					// For example, "a,b" gives the keys a and b; trailing empty pieces are dropped
					// by split.
					String[] ks = keys.split(",");
					if (ks == null) {
						list.add(keys);
					} else {
						for (String k : ks) {
							list.add(k);
						}
					}
					AppSettings.getInstance().setKeys(list);
				}
			} catch (Exception e) {
			}
		}
	}
}
