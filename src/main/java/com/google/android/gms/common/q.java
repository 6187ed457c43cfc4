/*
 * Hands its constructor bytes to dk and overrides b() to return j00.a applied to a string literal.
 */
package com.google.android.gms.common;

final class q extends dk {
    q(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
