/*
 * Subclass of dk that passes its byte array to the dk constructor and overrides b to return j00.a
 * output.
 */
package com.google.android.gms.common;

final class jf extends dk {
    jf(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
