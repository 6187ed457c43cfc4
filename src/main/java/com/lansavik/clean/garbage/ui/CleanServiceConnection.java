/*
 * Links service binding to cleaning. When the bind returns a binder, it is cast straight to
 * CleanGarbageService, stored on the fragment, and cleaning starts at once. A disconnect leaves
 * the stored reference in place.
 */
package com.lansavik.clean.garbage.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lansavik.clean.garbage.service.CleanGarbageService;

class CleanServiceConnection implements ServiceConnection {
	final ClearDetailFragment fragment;
	
	CleanServiceConnection(ClearDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		if (service != null) {
			fragment.cleanService = (CleanGarbageService)service;
			fragment.cleanService.cleanGarbage();
		}
	}
}
