/*
 * Background worker that clears all stored traffic data through TrafficDao when it receives
 * ACTION_CLEAN_DATA. Null intents and other actions are ignored.
 */
package com.lansavik.clean.traffic.service;

import android.content.Intent;

import com.lansavik.baseui.framework.service.MockWorkService;
import com.lansavik.clean.traffic.database.TrafficDao;

public class WorkService extends MockWorkService {
	
	public static final String ACTION_CLEAN_DATA = "com.mirilio.traffic.cleandata";
	
	@Override
	public void onHandleIntent(Intent intent) {
		if(intent != null && ACTION_CLEAN_DATA.equals(intent.getAction())) {
			cleanTrafficData();
		}
	}
	
	private void cleanTrafficData() {
		TrafficDao.getInstance(getServiceContext()).clearAll();
	}
	
}
