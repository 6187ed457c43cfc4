/*
 * Extends dk, passing its constructor bytes up to dk and answering b() with the bytes that j00.a
 * returns.
 */
package com.google.android.gms.common;

final class y01 extends dk {

    y01(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
