/*
 * Base for statistics reporters. init captures the application context once and runs setup, which
 * prepares the constants, the StatManager dispatcher and the StatsContext channel. Subclasses then
 * call track, which logs each event through the dispatcher and also sends it to MobclickAgent.
 */
package com.lansavik.stat;

import android.content.Context;
import android.util.Log;

import com.lansavik.general.GeneralConstants;
import com.lansavik.shua.crypto.FieldDecryptor;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public abstract class AbstractStatsReporter {
	public static final String logTag = "stc";
	protected Context appContext;
	private StatManager dispatcher;
	protected static String channel = "";

	/**
	 * Returns true only on the first call; later calls change nothing and return false.
	 */
	public boolean init(Context context) {
		if (null == appContext) {
			appContext = context.getApplicationContext();

			setup(context);
			return true;
		}

		return false;
	}

	/**
	 * 子类覆盖该方法时必须先调用super.setup()
	 */
	protected void setup(Context context) {
		// Each constants class goes through FieldDecryptor.decryptFields only while its flag reads
		// false; channel is read from GeneralConstants after that step.
		if (!StatsConstants.isEnabled()) {
			FieldDecryptor.decryptFields(StatsConstants.class);
		}
        if (!GeneralConstants.isDecrypted()) {
            FieldDecryptor.decryptFields(GeneralConstants.class);
        }
		channel = GeneralConstants.channel;
		dispatcher = StatManager.getInstance(context);
		StatsContext statsContext = StatsContext.getInstance();
		// The system property lansavik.stat.url, when set, replaces the upload URL.
		statsContext.setChannel(System.getProperty("lansavik.stat.url", channel));
	}

	protected String eventCategory(int stateId, String eventId) {
		return "1";
	}

	/**
	 * Before init, dispatcher is null, so the event is dropped with an error log and MobclickAgent
	 * is not called either.
	 */
	protected void track(int stateId, String eventId, Map<String, String> params) {
		if (dispatcher != null) {
			StatsContext statsContext = StatsContext.getInstance();
			int versionCode = statsContext.getVersionCode();
			dispatcher.log(statsContext.getStoragePrefix(), eventCategory(stateId, eventId), stateId, eventId, versionCode, params);
			reportToUmeng(eventId, params);
		} else {
			Log.e(logTag, "stc never execute init()");
		}
	}

	protected void reportToUmeng(String eventId, Map<String, String> params) {
		if (null == params) {
			MobclickAgent.onEvent(appContext, eventId);
		} else {
			MobclickAgent.onEvent(appContext, eventId, params);
		}
	}
}
