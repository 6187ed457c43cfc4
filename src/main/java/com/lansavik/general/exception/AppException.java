/*
 * Declares a general checked exception, plus a static helper that blocks the calling thread for
 * 200 ms before returning the application-level PackageManager.
 */
package com.lansavik.general.exception;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

public class AppException extends Exception {

	public AppException() {
	}

	public AppException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public AppException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * 等待 200 毫秒后获取应用的 PackageManager
	 * @param context
	 * @return
	 */
	public static PackageManager getPackageManagerAfterDelay(Context context){
		// SystemClock.sleep ignores interrupts, so a call on the main thread always stalls it for
		// the full 200 ms.
		SystemClock.sleep(200);
		return context.getApplicationContext().getPackageManager();
	}
}
