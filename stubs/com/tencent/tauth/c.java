// Stands in for the Tencent QQ sign-in SDK (Tencent): every login answers "cancelled".
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class c {

    private final String appId;

    private c(String appId) {
        this.appId = appId;
    }

    /** Creates the SDK entry for the given app id. */
    public static c a(String appId, Context context) {
        return new c(appId);
    }

    /** Login: no QQ client here, so the user "cancels". */
    public void a(Fragment fragment, String scope, b_2 listener) {
        if (listener != null) {
            listener.a();
        }
    }

    /** Activity result of the login screen: nothing to hand on. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
