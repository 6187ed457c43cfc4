/*
 * A dk subclass that hands its constructor bytes to the parent and overrides b() with bytes from
 * j00.a.
 */
package com.google.android.gms.common;

final class hk extends dk {
    hk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
