/*
 * Extends dk, passing its constructor bytes to dk and overriding b() to return what j00.a yields.
 */
package com.google.android.gms.common;

final class z00 extends dk {

    z00(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
