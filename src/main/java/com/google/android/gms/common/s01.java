/*
 * Subclass that hands its byte array to the superclass constructor and overrides b to return the
 * result of j00.a.
 */
package com.google.android.gms.common;

final class s01 extends dk {
    s01(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
