package com.lansavik.clean.garbage.adapter;

/**
 * An object that is notified when its lifecycle changes.
 */
public interface LifecycleListener {
    /**
     * Called when the view is being shown.
     */
    void onShow();

    /**
     * Called when the view is being hidden.
     */
    void onHide();
}
