/*
 * Process-wide holder of reporting settings, reached through getInstance.
 * AbstractStatsReporter.setup writes the channel, and track reads the storage prefix and version
 * code for each event.
 */
package com.lansavik.stat;

import android.text.TextUtils;

import com.lansavik.general.GeneralConstants;

public class StatsContext {
	
	private static StatsContext instance = null;
	/**
	 * Passed as the first argument to StatManager.log in AbstractStatsReporter.track until
	 * setStoragePrefix replaces it.
	 */
	private String storagePrefix = "mgyunst";
	private boolean reportEnabled = false;
	private String channel;
	private String sessionId;
    private int versionCode;
	private String appKey;
    private boolean initialized = false;
    private PayloadProcessor processor;

    /**
     * Lazily creates the shared instance on first call.
     */
    public static StatsContext getInstance() {
		if (instance == null) {
			instance = new StatsContext();
		}
		
		return instance;
	}


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int app_version) {
        this.versionCode = app_version;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String app_key) {
        this.appKey = app_key;
    }

	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	/**
	 * The fallback is checked on every call, e.g. after setChannel("") this returns
	 * GeneralConstants.channel.
	 */
	public String getChannel() {
		if (TextUtils.isEmpty(channel)) {
			return GeneralConstants.channel;
		}
		
		return channel;
	}

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public String getStoragePrefix() {
        return storagePrefix;
    }

    public void setStoragePrefix(String prefix) {
        storagePrefix = prefix;
    }

	public boolean isInitialized() {
		return initialized;
	}

	public PayloadProcessor getProcessor() {
		return processor;
	}


}
