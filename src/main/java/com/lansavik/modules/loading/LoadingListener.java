/*
 * Interface for download outcome events. Each outcome method takes an event id, app name, section
 * name and the task's info.
 */
package com.lansavik.modules.loading;

/**
 * Download statistics callbacks, reached through stat.ServiceLocator. info is the task's download
 * info.
 */
public interface LoadingListener {

    void onLoadStart();

    void onLoadSuccess(int eventId, String appName, String sectionName, Object info);

    void onLoadRetry(int eventId, String appName, String sectionName, Object info);

    void onLoadCancel(int eventId, String appName, String sectionName, Object info);

    void onLoadError(int eventId, String appName, String sectionName, Object info);

    /**
     * A success variant that also carries a file length.
     */
    void onLoadSuccessWithCode(int eventId, String appName, String sectionName, Object info, long fileLength);
}
