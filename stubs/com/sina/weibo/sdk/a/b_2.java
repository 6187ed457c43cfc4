// Stands in for the Weibo SDK: an access token (Oauth2AccessToken) read from the sign-in result.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {

    private final String uid;
    private final String token;

    private b_2(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /** The token in values ("uid", "access_token"), null for no values. */
    public static b_2 a(Bundle values) {
        return values == null ? null : new b_2(values.getString("uid"), values.getString("access_token"));
    }

    /** isSessionValid: a token is present. */
    public boolean a() {
        return !TextUtils.isEmpty(token);
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }
}
