/*
 * Subclass of dk whose b() returns bytes from j00.a; constructor bytes go straight to dk.
 */
package com.google.android.gms.common;

final class bv extends dk {
    @Override
    protected byte[] b() {
        return j00.a("");
    }

    bv(byte[] bytes) {
        super(bytes);
    }
}
