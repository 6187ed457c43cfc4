package com.lansavik.general.http;

/**
 * Marks the owner (screen) of a set of async HTTP requests, for AsyncHttpManager.
 */
public interface HttpTag {
}
