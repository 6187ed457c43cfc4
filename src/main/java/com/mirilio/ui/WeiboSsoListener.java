package com.mirilio.ui;

import android.os.Bundle;

import com.mirilio.auth.AuthEvent;
import com.mirilio.auth.AuthInfo;
import com.mirilio.model.SocialPlatform;
import com.mirilio.model.ThirdPartyUser;
import com.lansavik.clean.settings.StatsReporter;

/**
 * Turns each of the three callbacks into an AuthInfo for the fragment. Only the first two report a
 * login stat.
 */
class WeiboSsoListener implements com.sina.weibo.sdk.a.c {

    final UserCenterFragment fragment;

    WeiboSsoListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Bundle values) {
        com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2.a(values);
        // The fragment gets a failure event when the token is null or its a() is false, and the
        // failure stat is sent.
        if (accessToken != null && accessToken.a()) {
            StatsReporter.getInstance().reportLoginSuccess("weibo");
            String uid = accessToken.b();
            String token = accessToken.c();

            ThirdPartyUser user = new ThirdPartyUser();
            user.setPlatform(SocialPlatform.Sina.toString());
            user.setAppId("YOUR_WEIBO_APP_KEY");
            user.setOpenId(uid);
            user.setAccessToken(token);
            fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_COMPLETE, user));
        } else {
            fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_FAILURE, "微博登录失败"));
            StatsReporter.getInstance().reportLoginFailure("weibo");
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.b.c cancelException) {
        fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_FAILURE, "微博登录失败：" + cancelException.getMessage()));
        StatsReporter.getInstance().reportLoginFailure("weibo");
    }

    @Override
    public void a() {
        fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_CANCEL, "取消微博登录"));
    }
}
