/*
 * Passes its byte array up to dk and overrides b() with a fixed j00.a call.
 */
package com.google.android.gms.common;

final class ew extends dk {
    ew(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
