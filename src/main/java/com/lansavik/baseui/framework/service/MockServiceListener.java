package com.lansavik.baseui.framework.service;

/**
 * Implemented by LansavikService. Both calls may arrive on any thread while MockServiceManager holds
 * its write lock.
 */
interface MockServiceListener {

    void onServiceAdded(IMockService mockService, boolean callStartCommand);

    void onServiceRemoved(IMockService mockService, boolean callDestroy);
}
