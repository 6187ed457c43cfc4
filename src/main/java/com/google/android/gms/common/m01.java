/*
 * Subclass of dk that hands its bytes to the superclass and overrides b to return j00.a output.
 */
package com.google.android.gms.common;

final class m01 extends dk {
    m01(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() { return j00.a(""); }
}
