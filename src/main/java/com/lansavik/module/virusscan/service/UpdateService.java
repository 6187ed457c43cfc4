/*
 * Runs the engine's update cycle in the background. onCreate starts two polling threads. One posts
 * a CheckUpdateTask over Wi-Fi about once an hour, or sooner when UpdateGate asks. The other posts
 * an UpdateTask once a check reports that the engine or virus library needs updating, with retries
 * a minute apart. Both tasks run on the main looper and hand this service to the engine, which
 * reports back through the UpdateCheck and Update callbacks. These callbacks and the loops share
 * updateNeeded and updateTryCount under updateLock, plus checkPending and updatePending.
 */
package com.lansavik.module.virusscan.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cyroza.engine.AVLCheckUpdate;
import com.cyroza.engine.AVLUpdateCallback;
import com.cyroza.engine.AVLUpdateCheckCallBack;
import com.lansavik.baseui.framework.service.MockService;
import com.lansavik.general.storage.DebugLog;
import com.lansavik.module.virusscan.config.UpdateGate;
import com.lansavik.module.virusscan.util.NetworkChecker;

public class UpdateService extends MockService implements
		AVLUpdateCallback, AVLUpdateCheckCallBack {
	private UpdateGate updateGate = null;
	private Handler checkHandler = null;
	private Handler updateHandler = null;
	/**
	 * Set when a check finds either part outdated or when an update fails. Cleared on a successful
	 * update, on a null or no-update check result, and by the loop once updateTryCount reaches 3.
	 */
	private Boolean updateNeeded = false;
	private final Object updateLock = new Object();
	/**
	 * Package-visible so the tasks can set them to true when the engine call returns 0. The
	 * matching end callback sets them back to false. While one is true, its loop posts no new
	 * task.
	 */
	Boolean checkPending = false;
	Boolean updatePending = false;
	private int updateTryCount = 0;
	private volatile boolean stopped = false;

	@Override
	public void onCreate() {
		super.onCreate();
		// Both handlers target the main looper, so every engine check and update call runs on the
		// main thread, not on the loop threads.
		checkHandler = new Handler(getServiceContext().getMainLooper());
		updateHandler = new Handler(getServiceContext().getMainLooper());
		updateGate = UpdateGate.getInstance();

		Thread checkThread = new CheckLoopThread(this);
		checkThread.start();

		Thread updateThread = new UpdateLoopThread(this);
		updateThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopped = true;

		try {
			// Pauses for one second, the same as the sleep at the end of each loop pass, which
			// gives both loop threads a chance to see stopped. The threads are not joined.
			Thread.sleep(1000);
		} catch (Exception e) {
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public boolean isWorkService() {
		return super.isWorkService();
	}

	@Override
	public void onHandleIntent(Intent intent) {
	}

	final void runCheckLoop() {
		try {
			Thread.sleep(2000);
		} catch (Exception e) {
		}

		long nextCheckTime = System.currentTimeMillis();
		boolean pending;

		while (!stopped) {
			long nowTime = System.currentTimeMillis();
			// Guards against the clock being set back. Normally nextCheckTime is at most an hour
			// ahead, so a larger gap makes the check due now. Example: a check is due at 15:00 and
			// the clock jumps from 14:10 to 13:30; 13:30 is before 14:00, so nextCheckTime is
			// reset and the check runs.
			if (nowTime < nextCheckTime - 60 * 60 * 1000) {
				nextCheckTime = nowTime;
			}

			if (updateGate.takePending())
				nextCheckTime = nowTime;

			if (nextCheckTime <= nowTime) {
				synchronized (checkPending) {
					pending = checkPending;
				}

				// If an earlier check is still waiting for UpdateCheckEnd, or Wi-Fi is off,
				// nothing is posted, but the hour-long delay below is still applied.
				if (!pending) {
					if (NetworkChecker.isWifiConnected(getServiceContext())) {
						DebugLog.getInstance().log(
								(Object) "AVLEngine.CheckUpdate ready");
						checkHandler.post(new CheckUpdateTask(this));
					} else {
						DebugLog.getInstance().log(
								(Object) "AVLEngine.CheckUpdate wifi close");
					}
				} else {
					DebugLog.getInstance().log(
							(Object) "AVLEngine checkUpdateStart: true");
				}

				// 间隔1小时才再次检查
				nextCheckTime = System.currentTimeMillis() + 60 * 60 * 1000;
			}

			try {
				Thread.sleep(1000);
			} catch (Exception ignored) {
			}
		}
	}

	final void runUpdateLoop() {
		long nextUpdateTime = 0;
		boolean pending;

		while (!stopped) {
			try {
				long nowTime = System.currentTimeMillis();
				if (nowTime < nextUpdateTime - 60 * 1000)
					nextUpdateTime = nowTime;
				synchronized (updateLock) {
					// A try is counted here each time an attempt is due, even when nothing is
					// posted, and counted again in UpdateEnd on failure. Example: a check finds an
					// update with the count at 0, so the attempt is due now and the count becomes
					// 1. That attempt fails and the count becomes 2. A minute later the count
					// becomes 3, and on the next pass it is reset and updateNeeded is cleared.
					if (updateTryCount >= 3) {
						updateTryCount = 0;
						updateNeeded = false;
					}

					if (updateNeeded && updateTryCount == 0)
						nextUpdateTime = nowTime;
					pending = updateNeeded;
				}
				if (pending && nextUpdateTime <= nowTime) {
					synchronized (updateLock) {
						updateTryCount++;
						DebugLog.getInstance().log(
								(Object) ("AVLEngine.Update mUpdateTryCount: "
										+ updateTryCount));
					}
					synchronized (updatePending) {
						pending = updatePending;
					}

					if (!pending) {
						if (NetworkChecker.isWifiConnected(getServiceContext())) {
							DebugLog.getInstance().log(
									(Object) "AVLEngine.Update ready");
							updateHandler.post(new UpdateTask(this));
						} else {
							DebugLog.getInstance().log(
									(Object) "AVLEngine.Update wifi close");
						}
					} else {
						DebugLog.getInstance().log(
								(Object) "AVLEngine updateStart: true");
					}

					// 间隔1分钟才再次更新
					nextUpdateTime = System.currentTimeMillis() + 60 * 1000;
				}
			} catch (Exception e) {
				DebugLog.getInstance().log((Object) e.getMessage());
			}

			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void UpdateStart() {
		DebugLog.getInstance().log((Object) "UpdateStart");
	}

	@Override
	public void UpdateProgress(int nCur) {
		DebugLog.getInstance().log((Object) ("UpdateProgress: " + nCur));
	}

	// result>=0,成功结束;result<0,失败
	@Override
	public void UpdateEnd(int result) {

		DebugLog.getInstance().log((Object) ("UpdateEnd: " + result));
		synchronized (updateLock) {
			if (result >= 0) { // success
				updateNeeded = false;
				updateTryCount = 0;
			} else {
				// A failure keeps updateNeeded set, so the loop tries again about a minute after
				// its last attempt, until the try limit clears it.
				updateNeeded = true;
				updateTryCount++;
			}
		}
		synchronized (updatePending) {
			updatePending = false;
		}
	}

	@Override
	public void UpdateCheckStart() {
		DebugLog.getInstance().log((Object) "UpdateCheckStart");
	}

	@Override
	public void UpdateCheckEnd(AVLCheckUpdate updateInfo) {
		synchronized (updateLock) {
			if (updateInfo == null) {
				updateNeeded = false;
				DebugLog.getInstance().log((Object) "UpdateCheckEnd: null");
			} else {
				// A value of 1 in engine_update or virusLib_update means that part needs updating.
				// For a part with any other value, logCheckResult records it as not needed (0) or
				// failed.
				if (1 == updateInfo.engine_update
						|| 1 == updateInfo.virusLib_update) {
					updateNeeded = true;

					if (1 == updateInfo.engine_update) {
						DebugLog.getInstance().log(
								(Object) "UpdateCheckEnd engine_update: ACTION_NEED_UPDATE");
						DebugLog.getInstance().log(
								(Object) ("UpdateCheckEnd engine_size: "
										+ updateInfo.engine_size));
						DebugLog.getInstance().log(
								(Object) ("UpdateCheckEnd engine_version: "
										+ updateInfo.engine_version));
					} else {
						logCheckResult(updateInfo, true);
					}

					if (1 == updateInfo.virusLib_update) {
						DebugLog.getInstance()
								.log((Object) ("UpdateCheckEnd virusLib_update: "
										+ "ACTION_NEED_UPDATE"));
						DebugLog.getInstance().log(
								(Object) ("UpdateCheckEnd virusLib_size: "
										+ updateInfo.virusLib_size));
						DebugLog.getInstance()
								.log((Object) ("UpdateCheckEnd virusLib_version: "
										+ updateInfo.virusLib_version));
					} else {
						logCheckResult(updateInfo, false);
					}
				} else {
					updateNeeded = false;
					DebugLog.getInstance().log((Object) "UpdateCheckEnd skip");
					logCheckResult(updateInfo, true);
					logCheckResult(updateInfo, false);
				}
			}
		}
		synchronized (checkPending) {
			checkPending = false;
		}
	}

	/**
	 * Logs one part's status: 0 is logged as not needed and any other value as a failure. Callers
	 * use it only for a part whose value is not 1, since 1 would be logged as a failure.
	 */
	private void logCheckResult(AVLCheckUpdate updateInfo, boolean isEngine) {
		if (isEngine)
			DebugLog.getInstance().log(
					(Object) ("UpdateCheckEnd engine_update: "
							+ (0 == updateInfo.engine_update ? "ACTION_NO_NEED_UPDATE"
									: "ACTION_UPDATE_FAIL")));
		else
			DebugLog.getInstance().log(
					(Object) ("UpdateCheckEnd virusLib_update: "
							+ (0 == updateInfo.virusLib_update ? "ACTION_NO_NEED_UPDATE"
									: "ACTION_UPDATE_FAIL")));
	}
}
