/*
 * Listens for battery-changed broadcasts and copies the charge percentage and temperature into
 * PhoneInfoFragment's package-private fields, where buildDetailInfo later reads them.
 */
package com.lansavik.info;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lansavik.shua.receiver.BaseReceiver;

class BatteryReceiver extends BaseReceiver {

	final PhoneInfoFragment fragment;
	
	public BatteryReceiver(PhoneInfoFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected IntentFilter createFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		return filter;
	}

	@Override
	public void onEvent(Context context, Intent event) {
		int level = event.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = event.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		int temperature = event.getIntExtra(
				BatteryManager.EXTRA_TEMPERATURE, -1);
		// The level is divided by the scale in float, multiplied by 100 and truncated, so 45 of
		// 100 gives 45 and 1 of 3 gives 33; if both extras are missing, the two -1 defaults divide
		// to 1 and give 100.
		fragment.batteryLevel = (int) (((float) level / scale) * 100f);
		fragment.batteryTemperature = temperature / 10f; 
	}

}
