// Stands in for the Umeng push SDK: no push service here, so the device is never registered.
package com.umeng.message;

import android.content.Context;

public final class UmengRegistrar {

    private UmengRegistrar() {
    }

    /** The push registration id; "" while unregistered, as the SDK answers. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
