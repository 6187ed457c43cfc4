/*
 * A dk subclass that forwards its bytes to the parent and overrides b() with j00.a output.
 */
package com.google.android.gms.common;

final class hn extends dk {
    hn(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
