/*
 * Subclass of dk that hands its byte array to the superclass constructor and supplies b by calling
 * j00.a.
 */
package com.google.android.gms.common;

final class w extends dk {
    w(byte[] bs) {
        super(bs);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
