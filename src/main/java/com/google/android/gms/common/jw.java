/*
 * Subclass of dk, and through it a j00, so jv.a can hold it; b() returns the bytes from j00.a.
 */
package com.google.android.gms.common;

final class jw extends dk {
    jw(byte[] message) {
        super(message);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
