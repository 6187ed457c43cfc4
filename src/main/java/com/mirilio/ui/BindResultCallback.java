/*
 * Adapts the account bind callback to UserCenterFragment.onBindResult. A success passes its string
 * on as a BIND_USER_COMPLETE AuthInfo. An error becomes a BIND_USER_FAILURE AuthInfo whose text is
 * a fixed prefix followed by the exception message.
 */
package com.mirilio.ui;

import com.mirilio.auth.AuthEvent;
import com.mirilio.auth.AuthInfo;

class BindResultCallback implements com.mirilio.account.BindCallback {
    final UserCenterFragment fragment;

    BindResultCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String param) {
        fragment.onBindResult(new AuthInfo(AuthEvent.BIND_USER_COMPLETE, param));
    }

    @Override
    public void onError(Exception ex) {
        fragment.onBindResult(new AuthInfo(AuthEvent.BIND_USER_FAILURE, "登录失败...:" + ex.getMessage()));
    }
}
