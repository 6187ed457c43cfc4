/*
 * Holds app-wide flags, an index, a key list and a feedback agent object in one lazily created
 * instance from getInstance. Values live only in memory and start from the field defaults each
 * time the process starts: every flag is false except firstLaunch. Callers read and write them
 * through plain getters and setters, so every caller shares the one object made on the first
 * getInstance call.
 */
package com.lansavik.clean.helper;

import java.util.List;

public final class AppSettings {
    private static AppSettings instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }

        return instance;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private AppSettings() {
    }

    private boolean notifyEnabled = false;
    private boolean autoClean = false;
    private boolean lowMemory = false;
    private boolean hideSystem = false;
    private boolean confirmed = false;
    private boolean rootGranted = false;
    private boolean sharedFlag = false;
    /**
     * Starts true, and only markLaunched changes it, so once cleared it stays false for the life
     * of the instance.
     */
    private boolean firstLaunch = true;
    private int index;
    private List<String> keys;
    private com.umeng.fb.a_2 feedbackAgent;

    public boolean getNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean value) {
        notifyEnabled = value;
    }

    public boolean getAutoClean() {
        return autoClean;
    }

    public void setAutoClean(boolean value) {
        autoClean = value;
    }

    public boolean getLowMemory() {
        return lowMemory;
    }

    public void setLowMemory(boolean value) {
        lowMemory = value;
    }

    public boolean getHideSystem() {
        return hideSystem;
    }

    public void setHideSystem(boolean value) {
        hideSystem = value;
    }

    public boolean getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean value) {
        confirmed = value;
    }

    /**
     * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public void setRootGranted(Boolean value) {
        rootGranted = value;
    }

    public boolean getRootGranted() {
        return rootGranted;
    }

    public boolean getSharedFlag() {
        return sharedFlag;
    }

    public void setSharedFlag(boolean value) {
        sharedFlag = value;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void markLaunched() {
        firstLaunch = false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getKeys;
     * getKeys returns null until this is called.
     */
    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getKeys() {
        return keys;
    }

    public com.umeng.fb.a_2 getFeedbackAgent() {
        return feedbackAgent;
    }

    public void setFeedbackAgent(com.umeng.fb.a_2 feedbackAgent) {
        this.feedbackAgent = feedbackAgent;
    }
}
