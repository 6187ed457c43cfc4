/*
 * Subclass of dk that hands its byte array to the superclass constructor and supplies b by calling
 * j00.a; an instance is the first entry of w01.a.
 */
package com.google.android.gms.common;

final class x01 extends dk {
    x01(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
