/*
 * Launch activity that sets the main layout, opens TrafficMonitorFragment inside
 * MajorCommonActivity by class name, and registers a TrafficMonitorService instance with
 * MockServiceManager before starting it through an Intent naming that service class.
 */
package com.lansavik.clean.traffic.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansavik.baseui.framework.service.MockServiceManager;
import com.lansavik.clean.traffic.LayoutIds;
import com.lansavik.clean.traffic.service.TrafficMonitorService;
import com.lansavik.majorui.MajorCommonActivity;

public class TestMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layout_main);

		MajorCommonActivity.start(this,
				TrafficMonitorFragment.class.getName());

		MockServiceManager.getInstance().addService(new TrafficMonitorService());
		MockServiceManager.startService(this, new Intent(this,
				TrafficMonitorService.class));
	}
}
