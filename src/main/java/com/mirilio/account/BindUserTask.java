/*
 * Binds a third-party user by sending its fields as form pairs to the thirdparty/bind path through
 * ApiClient. It runs on the thread UserBinder starts, and the callback is handed to the client
 * with the request.
 */
package com.mirilio.account;

import android.util.Log;

import com.mirilio.model.ThirdPartyUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class BindUserTask implements Runnable {
    final ThirdPartyUser user;
    final BindCallback callback;

    BindUserTask(ThirdPartyUser tpUser, BindCallback callback) {
        this.user = tpUser;
        this.callback = callback;
    }


    @Override
    public void run() {
        // The base address comes from the system property mirilio.passport.url, with a fixed
        // fallback when that property is unset.
        ApiClient client = new ApiClient(System.getProperty("mirilio.passport.url", "https://passport.example/"));
        // Pair names are the keys of the form; values come straight from the getters, so a fresh
        // ThirdPartyUser sends empty strings.
        List<NameValuePair> nameValues = new ArrayList<NameValuePair>();
        nameValues.add(new BasicNameValuePair("platform", user.getPlatform()));
        nameValues.add(new BasicNameValuePair("appid", user.getAppId()));
        nameValues.add(new BasicNameValuePair("openid", user.getOpenId()));
        nameValues.add(new BasicNameValuePair("actoken", user.getAccessToken()));
        nameValues.add(new BasicNameValuePair("name", user.getUserName()));
        nameValues.add(new BasicNameValuePair("avatar", user.getAvatarUrl()));
        nameValues.add(new BasicNameValuePair("gender", user.getGender()));
        try {
            client.request("thirdparty/bind", null, nameValues, null, callback);
        } catch (Exception e) {
            Log.e("bindUser", e.toString());
        }
    }
}
