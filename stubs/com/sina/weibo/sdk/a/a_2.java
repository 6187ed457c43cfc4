// Stands in for the Weibo SDK: the app's sign-in settings (AuthInfo).
package com.sina.weibo.sdk.a;

import android.content.Context;

/**
 * The Context argument is ignored here; Weibo's own AuthInfo reads the app's package name from it.
 */
public class a_2 {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getScope() {
        return scope;
    }
}
