/*
 * Posts the memory-usage notification that WorkService.showMemoryNotice has built, then records a
 * stats event. Fixed tag with its hashCode as id, so newer posts replace older ones. If notify
 * throws, the stats call is skipped and the error is swallowed.
 */
package com.lansavik.clean.garbage.service;

import android.app.Notification;
import android.app.NotificationManager;

import com.lansavik.clean.settings.StatsReporter;

class ScanNotifyTask implements Runnable {

	final WorkService service;

	final NotificationManager notificationManager;
	final Notification notification;

	ScanNotifyTask(WorkService service, NotificationManager n, Notification note) {
		this.service = service;
		this.notificationManager = n;
		this.notification = note;
	}

	@Override
	public void run() {
		try {
			notificationManager
					.notify("Xqrk4ev9/sD01NTX3qKumbC7tLzN",
							"Xqrk4ev9/sD01NTX3qKumbC7tLzN".hashCode(),
							notification);
			StatsReporter.getInstance().reportTimingNotify();
		} catch (Exception e) {
		}
	}
}
