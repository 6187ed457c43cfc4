/*
 * Shows one short TextToast with a fixed message when run. WorkService.notifyCleanResult builds
 * the message from a worker thread and posts this task to UiHandler to show it.
 */
package com.lansavik.clean.garbage.service;

import android.content.Context;
import android.widget.Toast;

import com.lansavik.baseui.view.TextToast;

class ToastTask implements Runnable {

	final WorkService service;

	final Context context;
	final String message;

	ToastTask(WorkService service, Context context, String message) {
		this.service = service;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		TextToast.buildToast(context, message, Toast.LENGTH_SHORT)
				.show();
	}
}
