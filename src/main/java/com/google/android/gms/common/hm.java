/*
 * A dk subclass that passes its constructor bytes upward and returns j00.a output from b().
 */
package com.google.android.gms.common;

final class hm extends dk {
    hm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return j00.a("");
    }
}
