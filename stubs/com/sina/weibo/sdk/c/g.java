// Stands in for the Weibo SDK's digest helper: bytes to lower-case hex MD5.
package com.sina.weibo.sdk.c;

import z.hol.util.crypto.Md5Utils;

public final class g {

    private g() {
    }

    public static String a(byte[] data) {
        return Md5Utils.md5(data);
    }
}
