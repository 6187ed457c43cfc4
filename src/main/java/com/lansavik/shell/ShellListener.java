package com.lansavik.shell;

/**
 * Told when a root check starts and how it ended.
 */
public interface ShellListener {

    void onStarted();

    void onResult(boolean hasRoot);
}
