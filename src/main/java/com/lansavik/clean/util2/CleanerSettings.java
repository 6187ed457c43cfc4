/*
 * Wraps one private SharedPreferences file that holds the last update time, the saved version
 * code, a root-agent flag, the profile nickname and icon URL, and phone-cooler marks. Getters fall
 * back to 0, false or the empty string, and every setter commits synchronously.
 */
package com.lansavik.clean.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import z.hol.utils.app.AppVersionHelper;

public class CleanerSettings {
	private static CleanerSettings instance;
	private Context appContext;
	private SharedPreferences prefs;
	public final static String updateApkPath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/lansavik/clean/update/update2.apk";

	/**
	 * Lazily creates a process-wide instance bound to the application context of the first caller;
	 * contexts passed on later calls are ignored.
	 */
	public static CleanerSettings getInstance(Context context) {
		if (instance == null) {
			instance = new CleanerSettings(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * The constructor is public, so extra instances can exist, but all of them read and write the
	 * same preference file.
	 */
	public CleanerSettings(Context context) {
		appContext = context.getApplicationContext();
		prefs = appContext.getSharedPreferences("mirilio_module_setting",
				Context.MODE_PRIVATE);
	}

	/**
	 * Each call returns a new editor, and its changes stay pending until the caller commits or
	 * applies them.
	 */
	public SharedPreferences.Editor editor() {
		return prefs.edit();
	}

	public long getLastUpdateTime() {
		return prefs.getLong("last_update", 0);
	}

	/**
	 * Returns exactly what getLastUpdateTime returns.
	 */
	public long getLastUpdateTimestamp() {
		return 0 + getLastUpdateTime();
	}

	/**
	 * 记录本次启动的程序版本代码。
	 */
	public void saveAppVersion() {
		int version = AppVersionHelper.getVersionCode(appContext);
		editor().putInt("ver", version).commit();
	}

	/**
	 * 获得最后一次保存的程序版本代码
	 */
	public int getSavedVersion() {
		return prefs.getInt("ver", 0);
	}

	/**
	 * 判定本次启动的程序版本代码与过去的是否有所变化
	 */
	public boolean isVersionChanged() {
		// Before saveAppVersion has ever run, the saved value is 0, so any nonzero version code
		// reports a change.
		int version = AppVersionHelper.getVersionCode(appContext);
		return version != getSavedVersion();
	}

	public void setNextRootAgent(boolean isNext) {
		editor().putBoolean("next_root_agent", isNext).commit();
	}

	public boolean isNextRootAgent() {
		return prefs.getBoolean("next_root_agent", false);
	}

	public void setNickname(String nickname) {
		editor().putString("nickname", nickname).commit();
	}

	public String getNickname() {
		return prefs.getString("nickname", "");
	}

	public void setIconUrl(String iconUrl) {
		editor().putString("iconUrl", iconUrl).commit();
	}

	public String getIconUrl() {
		return prefs.getString("iconUrl", "");
	}

	public void setPhoneCoolerMark() {
		editor().putBoolean("phone_cooler_mark", true).commit();
	}

	/**
	 * The argument is unboxed, so a null time throws NullPointerException.
	 */
	public void setLastPhoneCoolerTime(Long time) {
		editor().putLong("last_phone_cooler_time", time).commit();
	}

	public Long getLastPhoneCoolerTime() {
		return prefs.getLong("last_phone_cooler_time", 0);
	}

}
