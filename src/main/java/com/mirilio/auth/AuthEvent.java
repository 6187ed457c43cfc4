/*
 * Callback events for SSO sign-in and user binding, each with complete, failure and cancel.
 */
package com.mirilio.auth;

public enum AuthEvent {
    /**
     * SSO 登录的回调事件
     */
    SSO_COMPLETE, SSO_FAILURE, SSO_CANCEL, //

    /**
     * 绑定用户的回调事件
     */
    BIND_USER_COMPLETE, BIND_USER_FAILURE, BIND_USER_CANCEL; //

}
