/*
 * Subclass of dk that passes its byte array to the dk constructor and overrides b to return j00.a
 * output.
 */
package com.google.android.gms.common;

final class jn extends dk {
    jn(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
