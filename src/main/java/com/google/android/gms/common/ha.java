/*
 * Passes its constructor bytes to dk and overrides b to return the result of j00.a.
 */
package com.google.android.gms.common;

final class ha extends dk {
    ha(byte[] mBytes) {
        super(mBytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
