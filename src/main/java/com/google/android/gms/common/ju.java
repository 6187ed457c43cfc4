/*
 * Subclass of dk that hands its byte array to the dk constructor and overrides b() to return the
 * bytes from j00.a.
 */
package com.google.android.gms.common;

final class ju extends dk {
    ju(byte[] message) {
        super(message);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
