// Stands in for the Weibo SDK's single-sign-on handler (SsoHandler): sign-in can't be had here, so it answers cancelled.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.c;

public class a_2 {

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
    }

    /** authorize: reports the sign-in cancelled. */
    public void a(c listener) {
        listener.a();
    }

    /** authorizeCallBack: there is no sign-in activity whose result matters. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
