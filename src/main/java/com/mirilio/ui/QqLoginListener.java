/*
 * Turns the outcomes of a QQ login into AuthInfo events for UserCenterFragment.onSsoResult. The
 * no-argument callback reports SSO_CANCEL. The Object callback reads openid and access_token from
 * the JSON response and builds a ThirdPartyUser for the QQ platform, reporting SSO_COMPLETE, or
 * SSO_FAILURE when the JSON is null or incomplete. The error callback reports SSO_FAILURE with two
 * of the error's fields in the message. Successes and failures, but not cancels, are also counted
 * through StatsReporter.
 */
package com.mirilio.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.lansavik.clean.settings.StatsReporter;
import com.mirilio.auth.AuthEvent;
import com.mirilio.auth.AuthInfo;
import com.mirilio.model.SocialPlatform;
import com.mirilio.model.ThirdPartyUser;

class QqLoginListener implements com.tencent.tauth.b_2 {
    final UserCenterFragment fragment;

    QqLoginListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_CANCEL, "取消QQ登录"));
    }

    @Override
    public void a(Object response) {
        // The response must be a JSONObject; a null one is counted and reported as a failed login.
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject == null) {
            StatsReporter.getInstance().reportSidebarLoginFail("qq");
            fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_FAILURE, "QQ登录失败"));
        } else {
            try {
                // getString throws JSONException when openid or access_token is missing; the
                // login is then reported as failed.
                String openId = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                // The user carries the platform name, the same app id used in loginQq and the
                // returned credentials; onSsoResult passes it on to UserBinder.bindUser.
                ThirdPartyUser user = new ThirdPartyUser();
                user.setPlatform(SocialPlatform.QQ.toString());
                user.setAppId("YOUR_QQ_APP_ID");
                user.setOpenId(openId);
                user.setAccessToken(accessToken);
                StatsReporter.getInstance().reportSidebarLoginSuccess("qq");
                fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_COMPLETE, user));
            } catch (JSONException e) {
                e.printStackTrace();
                StatsReporter.getInstance().reportSidebarLoginFail("qq");
                fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_FAILURE, "QQ登录失败"));
            }
        }
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        // The message appends both error fields; here the fragment is notified first and the
        // failure counted afterwards.
        fragment.onSsoResult(new AuthInfo(AuthEvent.SSO_FAILURE, "QQ登录失败：" + error.b + ", code:" + error.a));
        StatsReporter.getInstance().reportSidebarLoginFail("qq");
    }
}
