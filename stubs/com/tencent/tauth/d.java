// Stands in for the Tencent QQ sign-in SDK: a login error (code and message).
package com.tencent.tauth;

public class d {
    public int a;
    public String b;

    public d(int code, String message) {
        a = code;
        b = message;
    }
}
