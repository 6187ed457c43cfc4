/*
 * Subclass of dk whose constructor takes the byte array that o supplies, and whose b returns j00.a
 * output.
 */
package com.google.android.gms.common;

final class p extends dk {
    p(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() { return j00.a(""); }
}
