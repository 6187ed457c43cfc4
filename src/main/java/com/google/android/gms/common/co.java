/*
 * Wraps a byte array by handing it to the dk constructor, and overrides b to return the bytes from
 * j00.a.
 */
package com.google.android.gms.common;

final class co extends dk {
    co(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
