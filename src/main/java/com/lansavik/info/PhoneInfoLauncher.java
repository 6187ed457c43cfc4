/*
 * Opens PhoneInfoFragment through MajorCommonActivity by its class name, either with no arguments
 * or with a Bundle. Each method returns true on success and turns any exception into a printed
 * stack trace and false.
 */
package com.lansavik.info;

import android.content.Context;
import android.os.Bundle;

import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.modules.callback.BundleHandler;

public class PhoneInfoLauncher implements BundleHandler {

	@Override
	public boolean launch(Context context) {
		try {
			MajorCommonActivity.start(context, PhoneInfoFragment.class.getName());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean launchWithArgs(Context context, Bundle args) {
		try {
			MajorCommonActivity
					.startWithArgs(context, PhoneInfoFragment.class.getName(), args);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
