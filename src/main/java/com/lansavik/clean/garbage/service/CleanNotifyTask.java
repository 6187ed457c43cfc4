/*
 * Posts a notification that the junk-scan path of WorkService has built, and is meant to be posted
 * through UiHandler. The tag is fixed and the id is that tag's hashCode, so each new post replaces
 * the previous one, and any failure in notify is swallowed.
 */
package com.lansavik.clean.garbage.service;

import android.app.Notification;
import android.app.NotificationManager;

class CleanNotifyTask implements Runnable {

	final WorkService service;
	final NotificationManager notificationManager;
	final Notification notification;

	CleanNotifyTask(WorkService service, NotificationManager n, Notification note) {
		this.service = service;
		this.notificationManager = n;
		this.notification = note;
	}

	@Override
	public void run() {
		try {
			notificationManager
					.notify("Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA==",
							"Xqrm7fK64tvbxc/Z26moqKaq+7WOloOfnJUjeWR9dzh0SVdAXlNUbA=="
									.hashCode(), notification);
		} catch (Exception e) {
		}
	}
}
