package com.lansavik.modules.callback;

/**
 * Phone info statistics callbacks, reached through stat.ServiceLocator.
 */
public interface ResultCallback {

    void onResult(String type, String packageName, String source);

    void onDone();

    void onError(String packageName);
}
