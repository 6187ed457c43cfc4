/*
 * Hands its constructor bytes to dk; r01 is stored in a j00 array, so dk is a j00 subtype.
 */
package com.google.android.gms.common;

final class r01 extends dk {
    r01(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
