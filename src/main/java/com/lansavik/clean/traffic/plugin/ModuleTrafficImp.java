/*
 * Sets up the traffic module on its first init and opens its screen on request. Setup turns
 * traffic monitoring on only when a SIM is ready, registers the monitor and work services with
 * MockServiceManager, and starts the monitor service. open shows TrafficMonitorFragment inside
 * MajorCommonActivity.
 */
package com.lansavik.clean.traffic.plugin;

import android.content.Context;
import android.content.Intent;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.traffic.device.DeviceUtils;
import com.lansavik.clean.traffic.service.TrafficMonitorService;
import com.lansavik.clean.traffic.service.WorkService;
import com.lansavik.clean.traffic.settings.TrafficSettings;
import com.lansavik.clean.traffic.ui.TrafficMonitorFragment;
import com.lansavik.majorui.MajorCommonActivity;
import com.mirilio.IModuleHost;

public class ModuleTrafficImp implements IModuleHost{

	/**
	 * Guard flag that makes init do its setup only once per instance. Later calls return true
	 * without registering or starting the services again.
	 */
	private boolean initialized = false;
	@Override
	public boolean init(Context applicationContext) {
		if(!initialized){
			initialized = true;
			TrafficSettings.getInstance(applicationContext).setTrafficMonitorOn(DeviceUtils.isSimReady(applicationContext));
			MockServiceManager.getInstance().addService(new TrafficMonitorService());
			MockServiceManager.getInstance().addService(new WorkService());
			MockServiceManager.startService(applicationContext, new Intent(applicationContext, TrafficMonitorService.class));
		}
		return initialized;
	}

	@Override
	public boolean open(Context context) {
		MajorCommonActivity.start(context, TrafficMonitorFragment.class.getName());
		return true;
	}

}
