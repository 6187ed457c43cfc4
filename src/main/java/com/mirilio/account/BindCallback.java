/*
 * Result of a binding request: the response text on success, or the exception.
 */
package com.mirilio.account;

public interface BindCallback {
    void onSuccess(String response);
    void onError(Exception e);
}
